/*
 * Carries out one UI event with a context: Exit ends the process with status 0, ShowMessage hands
 * its message to SizeSpec.show, and any other event does nothing.
 */
package app.dispatch

import android.content.Context
import app.dispatch.contract.Exit
import app.dispatch.contract.ShowMessage
import app.dispatch.contract.UiEvent
import app.util.SizeSpec
import kotlin.system.exitProcess

class EventHandler(
    val event: UiEvent,
    val context: Context
) {

    fun handle() {
        when (event) {
            Exit -> exitProcess(0)
            is ShowMessage -> {
                var message = event.message
                SizeSpec.show(context, (message), "Illinois\n")
            }
        }
    }
}
