// Stand-in: P.s_2 is the minified name of material3's ButtonDefaults: a is TextButtonContentPadding,
// d(color, composer) is textButtonColors(contentColor = color) (a packed Compose colour) as the
// minified code calls it, without the changed flags.
package P;

import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;

import x.l0_2;

public final class s_2 {
  public static final l0_2 a = new l0_2(ButtonDefaults.INSTANCE.getTextButtonContentPadding());

  public static r_2 d(long color, Composer composer) {
    return new r_2(TextButtonColors.textButtonColors(color, composer, 0));
  }
}
