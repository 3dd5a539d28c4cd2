package app.events

import android.content.Context
import app.events.contract.ExitApp
import app.events.contract.OpenPlayStore
import app.events.contract.ScreenEffect
import app.util.openPlayStore
import kotlin.system.exitProcess

class ExitActionLambda(private val context: Context) {

  /**
   * Opens the Play Store or terminates the process, depending on the effect.
   *
   * @param action the effect to perform.
   */
  suspend operator fun invoke(action: ScreenEffect): Unit = when (action) {
    // Runs as a suspending call in the caller's coroutine; the result is Unit either way.
    OpenPlayStore -> context.openPlayStore()
    // exitProcess never returns, so the process ends here with exit status 0.
    ExitApp -> exitProcess(0)
  }
}
