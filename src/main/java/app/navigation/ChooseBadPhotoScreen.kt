/*
 * Describes the bad-photo chooser destination. invoke builds routes that carry a boolean
 * isOnboardingFlow flag, e reads that flag back from the argument bundle, and h renders
 * ChooseBadPhotoRoute with the ChoosePhotoNavigation instance obtained from w0().b.
 */
package app.navigation

import F0.N0_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.core.navigation.StateUpdateFunction
import app.createphoto.choosephoto.ChoosePhotoNavigation
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import veltenix.app.feature.veltenix.screens.choosebadphoto.ChooseBadPhotoInputParams

object ChooseBadPhotoScreenDestination : ScreenDestination<ChooseBadPhotoInputParams> {

  /**
   * Route pattern with a placeholder segment, which is what a() reports, while invoke fills that
   * segment with true or false.
   */
  @JvmField
  val fullRoute: String = "choose_bad_photo_screen/{isOnboardingFlow}"

  override fun a(): String = fullRoute

  override fun c() = emptyList<Nothing>()

  override fun d(): DestinationStyle = DestinationStyle.Default

  override fun e(bundle: Bundle?): ChooseBadPhotoInputParams {
    // A null bundle yields null at once and so reaches the exception, because the flag has no
    // default value.
    val isOnboardingFlow = (if (bundle != null) DestinationsBooleanNavType.get(bundle, "isOnboardingFlow") else null) as Boolean?
      ?: throw RuntimeException("'isOnboardingFlow' argument is mandatory, but was not present!")
    return ChooseBadPhotoInputParams(isOnboardingFlow)
  }

  override val arguments
    get() = listOf(p3.g_2.d("isOnboardingFlow", StateUpdateFunction(24)))

  @Composable
  override fun N0_2.h() {
    ChooseBadPhotoRoute(w0().b(ChoosePhotoNavigation::class))
  }

  /**
   * Base route without the argument segment, unlike a(), which returns the full pattern.
   */
  override fun i(): String = "choose_bad_photo_screen"

  /**
   * Booleans need no route encoding, so the flag is appended as text, e.g. invoke(false) gives
   * choose_bad_photo_screen/false.
   */
  operator fun invoke(isOnboardingFlow: Boolean): Direction =
    Direction("choose_bad_photo_screen/" + isOnboardingFlow.toString())

  /**
   * Delegates to the Boolean overload, so both entry points build identical routes.
   */
  override operator fun invoke(navArgs: ChooseBadPhotoInputParams): Direction = invoke(navArgs.isOnboardingFlow)
}
