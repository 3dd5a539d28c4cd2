/*
 * Maps the index fixed at construction to one result each time it is invoked. Indices 0 to 2, 5 to
 * 13, 15, 17, 19 to 21, 25 to 27 and the default return shared INSTANCE singletons, while 14, 23,
 * 24 and 28 build new objects on every call. Cases 3 and 4 act instead of returning data: they log
 * or set a static flag and return Unit. Case 18 always throws.
 */
package app.veltenix.dispatch;

import profileui.DismissAction;
import createprofile.ClickEvent;
import genderscreen.Close;
import logging.Logger;
import veltenix.app.R;
import veltenix.app.ui.MainActivity;
import routes.StartDestination;
import routes.IntroDestination;
import routes.PaywallDestination;
import routes.MainDestination;
import routes.SettingsDestination;
import routes.ProfileDestination;
import routes.LegalsDestination;
import routes.GalleryDestination;
import routes.ReshotDestination;
import options.OptionSet;
import options.PrimaryOption;
import options.SecondaryOption;
import app.state.Loading;
import T.d_2;
import content.ContentIdle;
import picker.PickState;
import legals.screen.PickResult;
import prompts.PromptHidden;
import prompts.PromptShown;
import prompts.PromptDismissed;
import prompts.ConfirmPrompt;
import text.DialogText;
import onboardingstate.OnboardingIdle;
import subscription.SubscriptionIdle;
import subscription.SubscriptionLoading;
import subscription.SubscriptionError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DependencyProvider implements Function0 {
    /**
     * Any value outside 0 through 28 returns OnboardingIdle rather than failing.
     */
    public final int index;

    public DependencyProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return DismissAction.INSTANCE;
            case 1:
                return ClickEvent.INSTANCE;
            case 2:
                return Close.INSTANCE;
            case 3:
                // Runs on every invocation, so invoking the same provider twice logs twice.
                Logger.INSTANCE.log("onDeeplinkHandled");
                return Unit.INSTANCE;
            case 4:
                // Writes a static field shared by the whole process; it stays true after the call.
                MainActivity.isReady = true;
                return Unit.INSTANCE;
            case 5:
                return StartDestination.INSTANCE;
            case 6:
                return IntroDestination.INSTANCE;
            case 7:
                return PaywallDestination.INSTANCE;
            case 8:
                return MainDestination.INSTANCE;
            case 9:
                return SettingsDestination.INSTANCE;
            case 10:
                return ProfileDestination.INSTANCE;
            case 11:
                return LegalsDestination.INSTANCE;
            case 12:
                return GalleryDestination.INSTANCE;
            case 13:
                return ReshotDestination.INSTANCE;
            case 14:
                // Builds new PrimaryOption and SecondaryOption objects, both given 1, on every
                // call, so two results are never the same instance.
                return new OptionSet(new PrimaryOption(1), new SecondaryOption(1));
            case 15:
                return Loading.INSTANCE;
            case 16:
                return d_2.B(Boolean.FALSE);
            case 17:
                return ContentIdle.INSTANCE;
            case 18:
                // Index 18 never yields a value: every call throws IllegalStateException.
                throw new IllegalStateException("exo player cache not provided");
            case 19:
                return SubscriptionIdle.INSTANCE;
            case 20:
                return SubscriptionLoading.INSTANCE;
            case 21:
                return SubscriptionError.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                // Cases 23 and 24 differ only in the flag passed to PickResult: false for 23, true
                // for 24.
                return new PickState(new PickResult(false));
            case 24:
                return new PickState(new PickResult(true));
            case 25:
                return PromptHidden.INSTANCE;
            case 26:
                return PromptShown.INSTANCE;
            case 27:
                return PromptDismissed.INSTANCE;
            case 28:
                // Each DialogText stores only a string resource id from R; no text is looked up in
                // this method.
                return new ConfirmPrompt(new DialogText(R.string.confirm_prompt_title),
                        new DialogText(R.string.confirm_prompt_message),
                        new DialogText(R.string.confirm_prompt_confirm),
                        new DialogText(R.string.confirm_prompt_dismiss));
            default:
                return OnboardingIdle.INSTANCE;
        }
    }
}
