// Stand-in: P.p0_2 is the minified name of material3's ButtonKt; h is TextButton with the same
// parameters, changed flags and default mask, handing on to the real one.
package P;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class p0_2 {
  public static void h(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, r_2 colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed, int defaults) {
    ButtonKt.TextButton(onClick, modifier, enabled, shape, colors == null ? null : colors.colors, elevation, border, contentPadding, interactionSource, content, composer, changed, defaults);
  }
}
