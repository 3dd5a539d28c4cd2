// Stand-in: b0.s_2.b is the Compose runtime's rememberComposableLambda(key, tracked = true, block)
// as the minified code calls it (without the changed flags); it hands on to the real one.
package b0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class s_2 {
  public static ComposableLambda b(int key, Object block, Composer composer) {
    return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
  }
}
