package analyzestate

import app.base.contract.UiEvent
import dialog.ui.DialogResult
import dorbetia.DialogPayload
import paywall.PaywallResult
import paywalltype.PaywallType
import veltenix.app.core.network.exception.VeltenixException
import veltenix.app.feature.veltenix.screens.choosefaces.ChooseFacesInputParams

/** What the user does on the analysis screen, and the answers of the dialogs and paywall it opened. */
sealed interface DorbeTiaAction : UiEvent

object ExitAction : DorbeTiaAction

data class ActivityResultAction(val result: DialogResult) : DorbeTiaAction

data class PaywallResultAction(val result: PaywallResult) : DorbeTiaAction

/** What the analysis screen asks its navigator to do. */
sealed interface DorbeTiaEffect

/** Back to the screen below, where the photo was chosen. */
object GoBack : DorbeTiaEffect

/** Out of the reshoot flow. */
object LeaveFlow : DorbeTiaEffect

object ShowNoPeopleDialog : DorbeTiaEffect

/** The analysis failed with [error]; the dialog offers to try again. */
data class ShowAnalysisProblem(val error: VeltenixException) : DorbeTiaEffect

/** The reshoot of the faces in [payload] could not be started; the dialog offers to try again. */
data class ShowGenerationProblem(val payload: DialogPayload) : DorbeTiaEffect

data class OpenChooseFaces(val params: ChooseFacesInputParams) : DorbeTiaEffect

/** The paywall [paywallType]; [payload] comes back with a purchase. */
data class OpenPaywall(val paywallType: PaywallType, val payload: DialogPayload) : DorbeTiaEffect

/** The reshoot is on its way: on to the user's reshoots. */
object OpenReshoots : DorbeTiaEffect
