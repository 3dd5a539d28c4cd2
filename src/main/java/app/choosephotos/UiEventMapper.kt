package app.choosephotos

import choosephotosui.FaceSelectedEvent
import choosephotosui.PhotoSelectedEvent
import choosephotosui.PickedUrisEvent
import dialog.ui.DialogResult
import legals.screen.PickResult

// Forwards a callback value to the view model as an action; `kind` selects which callback this is.
class UiEventMapper(
    private val owner: ChoosePhotosViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // kind 0 expects a List, 1 a PickResult, and any other kind a DialogResult. A value
        // of the wrong type fails its cast with ClassCastException before reaching the view model.
        when (kind) {
            0 -> {
                val result = value as List<*>
                owner.handleAction(PickedUrisEvent(result))
            }

            1 -> {
                val result = value as PickResult
                owner.handleAction(PhotoSelectedEvent(result.accepted))
            }

            else -> {
                val action = value as DialogResult
                owner.handleAction(FaceSelectedEvent(action))
            }
        }
    }
}
