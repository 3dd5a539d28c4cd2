/*
 * Declares an argument-less destination that is also its own Direction, so callers navigate to the
 * object itself; a() and i() return the same route.
 */
package app.navigation

import F0.N0_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.velteno.Veltenix2Navigator
import app.ui.common.ProfileRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object ReshootsScreenDestination : ScreenDestination<Unit>, Direction {

  override fun a(): String = "reshoots_screen"

  override fun c() = emptyList<Nothing>()

  override fun d(): DestinationStyle = DestinationStyle.Default

  override fun e(bundle: Bundle?) = Unit

  override val arguments
    get() = emptyList<Nothing>()

  @Composable
  override fun N0_2.h() {
    // The w0().b result is cast to Veltenix2Navigator, so any other type throws
    // ClassCastException.
    ProfileRoute(w0().b(Veltenix2Navigator::class) as Veltenix2Navigator)
  }

  override fun i(): String = "reshoots_screen"
}
