/*
 * Composable text slot that resolves a UiText against the composer and emits it with m2_2.b. Kind
 * 0 resolves the text unconditionally. Any other kind first checks for null and emits nothing when
 * the text is absent. Both kinds skip composition with skipToGroupEnd under the same flag test.
 */
package dialog.ui;

import P.m2_2;

import androidx.compose.runtime.Composer;

import text.UiText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composes shared dialog sheet layout slots.
 *
 */
public final class DialogTextSlot implements Function2 {

  /**
   * 0 requires non-null text; any other value tolerates null text.
   */
  public final int kind;
  public final UiText text;

  public DialogTextSlot(UiText text, int kind) {
    this.kind = kind;
    this.text = text;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return switch (kind) {
      case 0 -> {
        var composer = (Composer) p1;
        Number flags = (Number) p2;
        // Composes unless the low two bits of the flags equal 2 and composer.getSkipping() returns true.
        if ((flags.intValue() & 3) != 2 || !composer.getSkipping()) {
          // This branch has no null check, so text must be non-null whenever kind is 0.
          String txt = text.resolve(composer, 0);
          // Apart from the resolved string and the composer, every argument is a zero, null or
          // false constant, the same as in the other branch.
          m2_2.b(
              txt, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
          composer.skipToGroupEnd();
        }
        yield Unit.INSTANCE;
      }
      default -> {
        var composer = (Composer) p1;
        Number flags = (Number) p2;
        // Same skip test as kind 0: this composes unless the low two bits equal 2 and the composer
        // reports skipping.
        if ((flags.intValue() & 3) != 2 || !composer.getSkipping()) {
          var slotText = text;
          if (slotText != null) {
            String txt = slotText.resolve(composer, 0);
            m2_2.b(
                txt, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
          }
        } else {
          composer.skipToGroupEnd();
        }
        yield Unit.INSTANCE;
      }
    };
  }
}
