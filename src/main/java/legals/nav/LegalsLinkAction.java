/*
 * Kind 0 dispatches LegalsCloseEvent to the owning controller and returns Unit. Kind 1 looks up
 * the terms-and-conditions link through the controller's linkProvider, and any other kind looks up
 * the privacy policy link. In both lookup cases the result is a LegalsWebPage built from the
 * link's url, returned without being dispatched, so the caller decides what to do with it.
 */
package legals.nav;

import consent.ConsentType;

import events.LegalsCloseEvent;
import events.LegalsWebPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Closes the legals flow, or returns the terms or privacy policy page to open.
 *
 */
public final class LegalsLinkAction implements Function0 {

  /**
   * 0 closes, 1 selects terms, and every other value selects the privacy policy.
   */
  public final int kind;
  public final LegalsNavController owner;

  public LegalsLinkAction(LegalsNavController owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    return switch (kind) {
      case 0 -> {
        LegalsNavController controller = (LegalsNavController) owner;
        LegalsCloseEvent event = LegalsCloseEvent.INSTANCE;
        controller.dispatch(event);
        yield Unit.INSTANCE;
      }
      case 1 -> {
        LegalsNavController controller = (LegalsNavController) owner;
        // The result of getLink is dereferenced at once, so it must be non-null for both consent
        // types.
        var target = controller.linkProvider.getLink(ConsentType.TERMS_AND_CONDITIONS);
        String targetUrl = target.url;
        yield new LegalsWebPage(targetUrl);
      }
      default -> {
        LegalsNavController controller = (LegalsNavController) owner;
        var target = controller.linkProvider.getLink(ConsentType.PRIVACY_POLICY);
        String targetUrl = target.url;
        yield new LegalsWebPage(targetUrl);
      }
    };
  }
}
