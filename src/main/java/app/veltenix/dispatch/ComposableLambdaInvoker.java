/*
 * Stores a target, an argument and a bits value, and when invoked with a Composer and an Integer,
 * calls the one two-argument composable function that opId selects. It passes target and argument
 * each cast to that function's parameter types, then the Composer and a bits value derived from
 * changedBits. Target and argument are final, so repeated invocations repeat the same call. The
 * Integer's value is unused and each branch only dereferences it, so a null second argument throws
 * NullPointerException. Every branch returns Unit.INSTANCE.
 */
package app.veltenix.dispatch;

import app.dialog.results.SettingsState;

import T.d_2;
import androidx.compose.runtime.Composer;
import offsets.IntOffsets;
import app.createprofile.gender.GenderViewModel;
import app.createprofile.gender.GenderNavigation;
import app.ui.common.AppUiUtils;
import builders.DialogBuilder;
import androidx.compose.ui.Modifier;
import java.util.List;
import features.FeatureModule;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import screens.AnalyticsLogger;
import home.HomeActions;
import home.HomeState;
import content.ContentState;
import app.serial.AbstractDecoder;
import app.config.BooleanConfigNode;
import app.config.ConfigItem;
import app.state.Loaded;
import ui.actions.ScreenActions;
import ui.actions.ScreenState;
import subscription.SubscriptionInfo;
import subscription.SubscriptionState;
import subscription.SubscriptionStatus;
import subscriptionui.SubscriptionScreens;
import subscriptionui.SubscriptionScreenModel;
import subscriptionui.SubscriptionActions;
import outcome.ResultContent;
import results.ResultSink;
import renderers.DialogContentRenderer;
import sizing.SizeSpec;
import toggles.BooleanFlag;
import app.util.AppUtilsKt;
import picker.PickerUiState;
import legals.screen.LegalsActions;
import legals.screen.LegalsViewModel;
import app.choosephoto.ChooseBadPhotoViewModel;
import app.createphoto.choosephoto.ChoosePhotoNavigation;
import app.screen.ChooseFacesState;
import dorbetia.DorbeTiaViewModel;
import dorbetia.DorbeTiaNavigation;
import text.DialogText;
import pricing.PriceDetailsState;
import onboardingmodel.OnboardingState;
import photolist.PhotoListState;
import dialogs.DialogDispatcher;
import onboarding.OnboardingScreens;
import onboarding.OnboardingViewModel;
import onboarding.OnboardingNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Re-invokes one of several composables with two arguments; opId selects which one.
public final class ComposableLambdaInvoker implements Function2 {
    /**
     * Values 0 through 28 each select one call. Any other value, for instance 29 or -1, takes the
     * default branch, which calls StateContent with a ChooseFacesState.
     */
    public final int opId;
    /**
     * First argument of the selected call, cast per branch. Case 16 is the one branch that calls a
     * method, Content, on it instead of passing it to a static function.
     */
    public final Object target;
    /**
     * Second argument of the selected call, cast per branch and often to a Function1 callback.
     * Case 8 passes it with no cast as a plain Object. Case 17 reverses the usual order, with the
     * Function1 in target and a PickerUiState here.
     */
    public final Object argument;
    /**
     * Forwarded to the selected call with its lowest bit forced on; the stored value stays as
     * given.
     */
    public final int changedBits;

    /**
     * Parameters arrive as target, changedBits, opId, argument, not in field order, so argument
     * must be passed last and opId third.
     */
    public ComposableLambdaInvoker(Object target, int changedBits, int opId, Object argument) {
        this.opId = opId;
        this.target = target;
        this.argument = argument;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        int opId = this.opId;
        // a1 must be a Composer and a2 an Integer, or these casts throw before any branch is chosen.
        Composer composer = (Composer) a1;
        Integer a2int = (Integer) a2;
        switch (opId) {
            case 0: {
                // Only dereferences the Integer; its value is never stored or compared, so it
                // cannot change which branch runs.
                a2int.intValue();
                // changedBits | 1 forces the low bit on before d_2.O is applied: 0 becomes 1 and 4
                // becomes 5, while an odd value such as 9 is unchanged.
                int updated = d_2.O(changedBits | 1);
                // Argument must implement ScreenMarker, the interface in this package, which
                // ComposableBlockInvoker's case 0 also takes as its sole target.
                IntOffsets.StatusScreen((CreateProfileViewModel) target, (ScreenMarker) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 1: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                AppUiUtils.SettingsContent((SettingsState) target, (Function1) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 2: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                AppUiUtils.observeLifecycleState((GenderViewModel) target, (GenderNavigation) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 3: {
                // getClass() stands in for intValue() in cases 3, 19, 23 and 25. Either form only
                // dereferences the Integer and has the same effect.
                a2int.getClass();
                int updated = d_2.O(changedBits | 1);
                // The cast checks only that target is a List, not what its elements are.
                DialogBuilder.ListDialog((List) target, (Modifier) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 4: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                AnalyticsLogger.FeatureNavHost((FeatureModule) target, (NavHostController) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 5: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                AbstractDecoder.ConfigToggle((BooleanConfigNode) target, (Function1) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 6: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                AbstractDecoder.LoadedContent((Loaded) target, (Function1) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 7: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                AbstractDecoder.ScreenStateContent((ScreenState) target, (ScreenActions) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 8: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                // Argument is passed with no cast, so any object, including null, reaches
                // LabeledItem unchanged; only target is checked, as a String.
                AnalyticsLogger.LabeledItem((String) target, argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 9: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                AnalyticsLogger.HomeContent((HomeState) target, (HomeActions) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 10: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                AnalyticsLogger.ContentList((ContentState) target, (Function1) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 11: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                AnalyticsLogger.ConfigItemRow((ConfigItem) target, (Function1) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 12: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                // Cases 12 through 15 all call SubscriptionScreens. Only 13 pairs a model with a
                // SubscriptionActions object; the other three pair a subscription value with a
                // Function1.
                SubscriptionScreens.SubscriptionInfoContent((SubscriptionInfo) target, (Function1) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 13: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                SubscriptionScreens.SubscriptionRoute((SubscriptionScreenModel) target, (SubscriptionActions) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 14: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                SubscriptionScreens.SubscriptionStateContent((SubscriptionState) target, (Function1) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 15: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                SubscriptionScreens.SubscriptionStatusContent((SubscriptionStatus) target, (Function1) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 16: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                ((ResultContent) target).Content((Function1) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 17: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                // Unlike every other branch that takes a Function1, the callback is the target
                // here and the PickerUiState is the argument.
                AppUtilsKt.ScreenContent((Function1) target, (PickerUiState) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 18: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                AppUtilsKt.CollectEffects((LegalsViewModel) target, (LegalsActions) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 19: {
                a2int.getClass();
                int updated = d_2.O(changedBits | 1);
                DialogContentRenderer.Render((NavBackStackEntry) target, (ResultSink) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 20: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                SizeSpec.FlagToggle((BooleanFlag) target, (Function1) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 21: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                // Cases 21 and 22 both call OnboardingScreens but expect different pairs: a view
                // model with a navigator for 21, and a state with a callback for 22.
                OnboardingScreens.OnboardingEffects((OnboardingViewModel) target, (OnboardingNavigator) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 22: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                OnboardingScreens.OnboardingContent((OnboardingState) target, (Function1) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 23: {
                a2int.getClass();
                int updated = d_2.O(changedBits | 1);
                SizeSpec.PriceSummary((PriceDetailsState) target, (Modifier) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 24: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                AbstractDecoder.DorbeTiaScreen((DorbeTiaViewModel) target, (DorbeTiaNavigation) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 25: {
                a2int.getClass();
                int updated = d_2.O(changedBits | 1);
                // Cases 25 and 26 share the DialogText target; opId alone decides whether it is
                // paired with a Modifier or a Function0.
                IntOffsets.DialogTextBlock((DialogText) target, (Modifier) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 26: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                IntOffsets.DialogTextAction((DialogText) target, (Function0) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 27: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                DialogDispatcher.PhotoList((PhotoListState) target, (Function1) argument, composer, updated);
                return Unit.INSTANCE;
            }
            case 28: {
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                // Expects a ChooseBadPhotoViewModel plus a ChoosePhotoNavigation.
                // ComposableBlockInvoker's case 17 takes the same ChoosePhotoNavigation type alone
                // for a different route function.
                DialogDispatcher.ChooseBadPhotoRoute((ChooseBadPhotoViewModel) target, (ChoosePhotoNavigation) argument, composer, updated);
                return Unit.INSTANCE;
            }
            default: {
                // Catches opId 29 and any value outside 0 through 28. An unexpected opId therefore
                // calls StateContent and fails with ClassCastException only if target is not a
                // ChooseFacesState or argument is not a Function1.
                a2int.intValue();
                int updated = d_2.O(changedBits | 1);
                AppUtilsKt.StateContent((ChooseFacesState) target, (Function1) argument, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
