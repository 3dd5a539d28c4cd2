/*
 * Composable slot lambda with two variants, chosen by which constructor ran. Kind 0 remembers a
 * ClickHandler wrapping onClick and composes whatever the label is. Kind 1 passes onClick straight
 * through and composes only when the label is non-null. Both variants call p0_2.h with colors from
 * s_2.d(color) and a DialogSlotLambda content that carries the label and the matching kind index.
 */
package dialog.ui;

import actions.ClickHandler;

import P.p0_2;
import P.r_2;
import P.s_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import x.l0_2;

import text.UiText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composes shared dialog sheet layout slots.
 *
 */
public final class DialogActionSlot implements Function2 {

  /**
   * Only the constructors set this, to 0 or 1; invoke treats any non-zero value as kind 1.
   */
  public final int kind;
  public final Function0 onClick;
  public final long color;
  public final UiText label;

  /**
   * Both constructors take the same three types, so the argument order is what selects kind 0 here
   * versus kind 1 below.
   */
  public DialogActionSlot(Function0 onClick, long color, UiText label) {
    kind = 0;
    this.onClick = onClick;
    this.color = color;
    this.label = label;
  }

  public DialogActionSlot(UiText label, Function0 onClick, long color) {
    kind = 1;
    this.label = label;
    this.onClick = onClick;
    this.color = color;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    var slotLabel = label;
    var slotColor = color;
    return switch (kind) {
      case 0 -> {
        var composer = (Composer) p1;
        Number flags = (Number) p2;
        // Composes unless the low two bits of the flags equal 2 and composer.getSkipping() returns true;
        // then composer.skipToGroupEnd() runs instead.
        if ((flags.intValue() & 3) != 2 || !composer.getSkipping()) {
          // The group key must stay constant across recompositions so the remembered ClickHandler
          // is found again in the same slot.
          composer.startReplaceGroup(-1261057282);
          boolean invalid = composer.changed(onClick);
          Object result = composer.rememberedValue();
          // A new ClickHandler is built only on first composition, or when composer.changed
          // reports a different onClick; otherwise the stored instance is reused, so p0_2.h
          // receives a stable first argument.
          if (invalid || result == Composer.Companion.getEmpty()) {
            result = new ClickHandler(onClick, 2);
            composer.updateRememberedValue(result);
          }
          Function0 modifier = (Function0) result;
          composer.endReplaceGroup();

          l0_2 theme = s_2.a;
          r_2 colors = s_2.d(slotColor, composer);
          ComposableLambda content = b0.s_2.b(859644101, new DialogSlotLambda(slotLabel, 0), composer);
          // Apart from the first argument and the content key, this call uses the same constants
          // as the kind-1 branch.
          p0_2.h(modifier, null, false, null, colors, null, null, null, null, content, composer, 805306368, 494);
        } else {
          composer.skipToGroupEnd();
        }
        yield Unit.INSTANCE;
      }
      default -> {
        var composer = (Composer) p1;
        Number flags = (Number) p2;
        if ((flags.intValue() & 3) != 2 || !composer.getSkipping()) {
          // A null label emits nothing; Unit is still returned and the skip test above has already
          // passed.
          if (slotLabel != null) {
            l0_2 theme = s_2.a;
            r_2 colors = s_2.d(slotColor, composer);
            ComposableLambda content = b0.s_2.b(1505246946, new DialogSlotLambda(slotLabel, 1), composer);
            p0_2.h(onClick, null, false, null, colors, null, null, null, null, content, composer, 805306368, 494);
          }
        } else {
          composer.skipToGroupEnd();
        }
        yield Unit.INSTANCE;
      }
    };
  }
}
