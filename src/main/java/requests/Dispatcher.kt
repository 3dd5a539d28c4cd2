package requests

import requeststate.DialogRequestEvent

/** Takes a request screen's dialog answers. */
interface Dispatcher {
    fun onEvent(event: DialogRequestEvent)
}
