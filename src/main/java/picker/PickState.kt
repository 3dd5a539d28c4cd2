package picker

import legals.screen.PickResult

/** The consent screen's answer ([result]) to hand back. */
data class PickState(val result: PickResult)
