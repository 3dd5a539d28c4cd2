package Ub

import app.dispatch.contract.Exit
import app.events.contract.ExitApp
import app.events.contract.OpenPlayStore

/**
 * The effect numbered [index], built when it is sent: 22 ends the app from the empty state, 23
 * opens the Play Store and 24 ends the app from the update-required screen.
 */
class k_2(val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        22 -> Exit
        23 -> OpenPlayStore
        24 -> ExitApp
        else -> throw IllegalArgumentException("No effect $index")
    }
}
