/*
 * Captures every argument of a DialogContentRenderer.render call so the same call can be repeated
 * later. Each invoke casts its first argument to a Composer, recomputes the changed mask from the
 * stored flags and renders again with all stored values. The second invoke argument is never read.
 */
package dialog.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import text.UiText;

import androidx.compose.ui.window.DialogProperties;

import components.DialogContentRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambda that re-invokes the dialog content composable. */
public final class DialogContent implements Function2 {
  public final UiText title;
  public final UiText message;
  public final UiText confirmText;
  public final UiText dismissText;
  public final long backgroundColor;
  public final long textColor;
  public final DialogProperties shape;
  public final Function0 onConfirm;
  public final Function0 onDismiss;
  /**
   * Changed mask from the call being captured; it is not used directly but goes through
   * updateChangedFlags on each invoke.
   */
  public final int flags;
  /**
   * Passed to render exactly as stored, with no bit adjustment.
   */
  public final int extraFlags;

  public DialogContent(UiText title, UiText message, UiText confirmText, UiText dismissText, long backgroundColor, long textColor, DialogProperties shape, Function0 onConfirm, Function0 onDismiss, int flags, int extraFlags) {
    this.title = title;
    this.message = message;
    this.confirmText = confirmText;
    this.dismissText = dismissText;
    this.backgroundColor = backgroundColor;
    this.textColor = textColor;
    this.shape = shape;
    this.onConfirm = onConfirm;
    this.onDismiss = onDismiss;
    this.flags = flags;
    this.extraFlags = extraFlags;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer token = (Composer) p1;

    // Bit 0 is set on every invocation whatever the stored value; stored flags 6 become 7 before
    // updateChangedFlags sees them.
    int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    Function0 onDismiss = this.onDismiss;
    int extraFlags = this.extraFlags;
    DialogContentRenderer.render(title, message, confirmText, dismissText, backgroundColor, textColor, shape, onConfirm, onDismiss, token, changed, extraFlags);
    return Unit.INSTANCE;
  }
}
