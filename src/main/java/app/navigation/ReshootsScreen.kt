package app.navigation

import F0.N0_2
import R8.g_2
import R8.n_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.velteno.Veltenix2Navigator
import app.ui.common.ProfileRoute

/**
 * Takes no arguments, so the route is the bare name and e ignores the bundle entirely.
 */
object ReshootsScreenDestination : ScreenDestination<Unit>, n_2 {

  override fun a(): String = "reshoots_screen"

  override fun c() = emptyList<Nothing>()

  override fun d(): g_2 = R8.b_2.c

  override fun e(bundle: Bundle?) = Unit

  override val arguments
    get() = emptyList<Nothing>()

  @Composable
  override fun N0_2.h() {
    ProfileRoute(w0().b(Veltenix2Navigator::class) as Veltenix2Navigator)
  }

  override fun i(): String = "reshoots_screen"
}
