/*
 * Describes the veltenix_screen destination, keyed by a uuid. invoke encodes the uuid into a
 * Direction, e rebuilds a NavigationUniqueKey from the bundle, and h renders VeltenixRoute with a
 * VeltenixScreen instance from w0().b.
 */
package app.navigation

import F0.N0_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.core.navigation.StateUpdateFunction
import navigation.NavigationUniqueKey
import app.veltenix.VeltenixScreen
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import p3.S_2

/**
 * Destination of the screen responsible for reshooting user photos.
 */
object VeltenixScreenDestination : ScreenDestination<NavigationUniqueKey> {

  /**
   * Pattern reported by a(); invoke fills the uuid segment with the encoded value.
   */
  @JvmField
  val fullRoute: String = "veltenix_screen/{uuid}"

  // The placeholder itself and empty values get marker prefixes so they survive route matching.
  operator fun invoke(uuid: String): Direction = Direction(
    "veltenix_screen/" + when {
      "{uuid}" == uuid -> "%02def%03" + encodeForRoute(uuid)
      // For example, an empty uuid yields veltenix_screen/%02%03, keeping the segment non-blank.
      uuid.isEmpty() -> "%02%03"
      else -> encodeForRoute(uuid)
    }
  )

  /**
   * Delegates to the String overload so keys and raw uuids are encoded the same way.
   */
  override operator fun invoke(navArgs: NavigationUniqueKey): Direction = invoke(navArgs.uuid)

  override fun a(): String = fullRoute

  override fun c() = emptyList<Nothing>()

  override fun d(): DestinationStyle = DestinationStyle.Default

  override fun e(bundle: Bundle?): NavigationUniqueKey {
    // A null bundle and an absent value both leave uuid null and end in the exception.
    val uuid = if (bundle != null) S_2.e.a(bundle, "uuid") as String? else null
    if (uuid == null) {
      throw RuntimeException("'uuid' argument is mandatory, but was not present!")
    }
    return NavigationUniqueKey(uuid)
  }

  override val arguments
    get() = listOf(p3.g_2.d("uuid", StateUpdateFunction(26)))

  @Composable
  override fun N0_2.h() {
    // The w0().b result is cast to VeltenixScreen, so an instance of another type throws
    // ClassCastException here.
    VeltenixRoute(w0().b(VeltenixScreen::class) as VeltenixScreen)
  }

  /**
   * Base route without the uuid segment.
   */
  override fun i(): String = "veltenix_screen"
}
