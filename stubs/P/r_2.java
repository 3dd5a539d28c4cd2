// Stand-in: P.r_2 is the minified name of material3's ButtonColors (a final class); this holds the
// real ButtonColors that s_2.d builds and p0_2.h hands to the button.
package P;

import androidx.compose.material3.ButtonColors;

public final class r_2 {
  public final ButtonColors colors;

  public r_2(ButtonColors colors) {
    this.colors = colors;
  }
}
