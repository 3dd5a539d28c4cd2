package legals

import legalsevents.DialogResultAction

/** Takes the legals screen's dialog answers. */
interface LegalsNavigator {
    fun onEvent(action: DialogResultAction)
}
