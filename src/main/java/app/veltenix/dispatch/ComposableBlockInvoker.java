/*
 * Stores one target object and a bits value, and when invoked with a Composer and an Integer,
 * calls the single composable function that opId selects. It passes the target cast to that
 * function's parameter type, the Composer, and a bits value derived from changedBits. The
 * Integer's value is never used; each branch only dereferences it, so a null second argument
 * throws NullPointerException. All three fields are final, so an instance repeats the same call
 * with the same target and bits each time it is invoked.
 */
package app.veltenix.dispatch;

import androidx.compose.material3.SnackbarHostState;

import T.d_2;
import androidx.compose.runtime.Composer;
import createprofile.CreateProfileArgs;
import offsets.IntOffsets;
import profileui.CreateProfileState;
import app.createprofile.gender.GenderNavigation;
import ui.actions.ScreenActions;
import screens.AnalyticsLogger;
import home.HomeActions;
import subscriptionui.SubscriptionScreens;
import subscriptionui.SubscriptionActions;
import avatar.AvatarState;
import onboarding.OnboardingScreens;
import onboarding.OnboardingNavigator;
import app.ui.common.AppUiUtils;
import app.ui.common.GenderKt;
import app.ui.common.ProfileRouteKt;
import layouts.CreateProfileLayoutKt;
import app.navigation.DorbeTiaRouteKt;
import app.navigation.ChooseBadPhotoRouteKt;
import frames.ContentFrame;
import app.createprofile.paywall.PaywallViewModel;
import app.util.AppUtilsKt;
import pricing.PriceDetailsState;
import dorbetia.DorbeTiaNavigation;
import results.ResultsState;
import dialogs.DialogDispatcher;
import app.createphoto.choosephoto.ChoosePhotoNavigation;
import app.veltenix.chooseface.ChooseFaceNavigation;
import app.events.ActionDispatcher;
import app.dispatch.ActionHandler;
import androidx.compose.ui.Modifier;
import navigation.Navigator;
import dialogcontent.DialogContentState;
import app.velteno.Veltenix2Navigator;
import profileinput.ProfileInputState;
import sizing.SizeSpec;
import app.serial.AbstractDecoder;
import app.choosephotos.EventHost;
import app.choosephotos.ChoosePhotosScreens;
import legals.nav.LegalsNavigator;
import legals.screen.LegalsActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Re-invokes one of several composables with a single argument; opId selects which one.
public final class ComposableBlockInvoker implements Function2 {
    /**
     * Chooses the branch in invoke: 0 through 25 each name one composable call, and any other
     * value, negative or above 25, falls through to the ChoosePhotos call in the default branch.
     */
    public final int opId;
    /**
     * Passed as the first argument to whichever call opId selects. Its runtime type must match
     * that branch's cast, for example a String for opId 5 or a Function2 for opId 12, or invoke
     * throws ClassCastException.
     */
    public final Object target;
    /**
     * Forwarded with its lowest bit forced on to the selected call; the stored field itself is
     * never changed.
     */
    public final int changedBits;

    /**
     * Parameters arrive as target, changedBits, opId, which is not the field declaration order, so
     * callers must pass opId last.
     */
    public ComposableBlockInvoker(Object target, int changedBits, int opId) {
        this.opId = opId;
        this.target = target;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        int opId = this.opId;
        // Both casts run before the switch, so a wrong type for either argument fails no matter
        // which opId is stored.
        Composer composer = (Composer) a1;
        Integer a2int = (Integer) a2;
        switch (opId) {
            case 0: {
                // The Integer is read only to dereference it and its value does not affect the
                // result, so a null here throws NullPointerException before any composable is
                // called.
                a2int.intValue();
                // OR-ing 1 sets the lowest bit before d_2.O is applied: changedBits 6 becomes 7,
                // while 7 stays 7, so the bit is on whatever the caller stored.
                int updated = d_2.O(changedBits | 1);
                CreateProfileLayoutKt.CreateProfileLayout((ScreenMarker) target, composer, updated);
                // Every branch returns Unit.INSTANCE, so the return value carries no information
                // about which call ran.
                return Unit.INSTANCE;
            }
            case 1: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                IntOffsets.CreateProfileContent((CreateProfileState) target, composer, updated);
                return Unit.INSTANCE;
            }
            case 2: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                GenderKt.Gender((GenderNavigation) target, composer, updated);
                return Unit.INSTANCE;
            }
            case 3: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                AbstractDecoder.ScreenActionsContent((ScreenActions) target, composer, updated);
                return Unit.INSTANCE;
            }
            case 4: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                AnalyticsLogger.HomeScreen((HomeActions) target, composer, updated);
                return Unit.INSTANCE;
            }
            case 5: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                // Target is cast to String here, so opId 5 expects a plain text value rather than
                // a state, actions or navigation object.
                SubscriptionScreens.SubscriptionLabel((String) target, composer, updated);
                return Unit.INSTANCE;
            }
            case 6: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                SubscriptionScreens.SubscriptionScreen((SubscriptionActions) target, composer, updated);
                return Unit.INSTANCE;
            }
            case 7: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                AbstractDecoder.PanelContent((SnackbarHostState) target, composer, updated);
                return Unit.INSTANCE;
            }
            case 8: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                // Branch 8 casts target to LegalsActions while branch 9 casts it to
                // LegalsNavigator, so the two legals objects cannot be swapped between these
                // opIds.
                AppUtilsKt.ScreenWithNavigator((LegalsActions) target, composer, updated);
                return Unit.INSTANCE;
            }
            case 9: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                SizeSpec.LegalsScreen((LegalsNavigator) target, composer, updated);
                return Unit.INSTANCE;
            }
            case 10: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                AppUiUtils.AvatarBadge((AvatarState) target, composer, updated);
                return Unit.INSTANCE;
            }
            case 11: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                OnboardingScreens.OnboardingRoute((OnboardingNavigator) target, composer, updated);
                return Unit.INSTANCE;
            }
            case 12: {
                // getClass() is used here instead of intValue(). Both only dereference the
                // Integer, so a null second argument throws NullPointerException either way.
                a2int.getClass();
                int updated = d_2.O(changedBits | 1);
                // Target must itself be a Function2; it is handed to Frame and is not invoked by
                // this class.
                ContentFrame.Frame((Function2) target, composer, updated);
                return Unit.INSTANCE;
            }
            case 13: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                AppUtilsKt.PaywallRoute((PaywallViewModel) target, composer, updated);
                return Unit.INSTANCE;
            }
            case 14: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                AppUtilsKt.PriceDetails((PriceDetailsState) target, composer, updated);
                return Unit.INSTANCE;
            }
            case 15: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                DorbeTiaRouteKt.DorbeTiaRoute((DorbeTiaNavigation) target, composer, updated);
                return Unit.INSTANCE;
            }
            case 16: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                AbstractDecoder.ResultsContent((ResultsState) target, composer, updated);
                return Unit.INSTANCE;
            }
            case 17: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                ChooseBadPhotoRouteKt.ChooseBadPhotoRoute((ChoosePhotoNavigation) target, composer, updated);
                return Unit.INSTANCE;
            }
            case 18: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                AppUtilsKt.SettingsRoute((ChooseFaceNavigation) target, composer, updated);
                return Unit.INSTANCE;
            }
            case 19: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                AppUtilsKt.ViewModelEffects((ActionHandler) target, composer, updated);
                return Unit.INSTANCE;
            }
            case 20: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                AbstractDecoder.ModifierContent((Modifier) target, composer, updated);
                return Unit.INSTANCE;
            }
            case 21: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                CreateProfileArgs.ActionDispatcherEffects((ActionDispatcher) target, composer, updated);
                return Unit.INSTANCE;
            }
            case 22: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                DialogDispatcher.DialogContent((DialogContentState) target, composer, updated);
                return Unit.INSTANCE;
            }
            case 23: {
                a2int.getClass();
                int updated = d_2.O(changedBits | 1);
                // This branch also dereferences the Integer with getClass(), with the same effect
                // as the intValue() branches.
                AbstractDecoder.NavigatorHost((Navigator) target, composer, updated);
                return Unit.INSTANCE;
            }
            case 24: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                ProfileRouteKt.ProfileRoute((Veltenix2Navigator) target, composer, updated);
                return Unit.INSTANCE;
            }
            case 25: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                CreateProfileArgs.ProfileInputContent((ProfileInputState) target, composer, updated);
                return Unit.INSTANCE;
            }
            default: {
                // Reached for opId 26 and for every value outside 0 through 25, so an unexpected
                // opId still calls ChoosePhotos and fails only if target is not an EventHost.
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                ChoosePhotosScreens.ChoosePhotos((EventHost) target, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
