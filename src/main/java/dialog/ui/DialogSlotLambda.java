package dialog.ui;

import P.m2_2;

import androidx.compose.runtime.Composer;

import text.UiText;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Content of a dialog button: its label as text. Kind 0 is the confirm button's, kind 1 the
 * dismiss button's; both draw the same.
 */
public final class DialogSlotLambda implements Function3 {

  public final UiText label;
  public final int kind;

  public DialogSlotLambda(UiText label, int kind) {
    this.label = label;
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    var composer = (Composer) p2;
    Number flags = (Number) p3;
    // The row scope (p1) is unused: composes unless the flags say nothing changed and
    // composer.getSkipping() returns true.
    if ((flags.intValue() & 17) != 16 || !composer.getSkipping()) {
      String txt = label.resolve(composer, 0);
      m2_2.b(
          txt, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
