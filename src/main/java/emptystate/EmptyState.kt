package emptystate

import android.content.Context
import app.dispatch.EventHandler
import app.dispatch.contract.UiEvent

/** What the user does on the empty-state screen. */
sealed interface EmptyStateAction {
    object ButtonClicked : EmptyStateAction
}

/** Carries out an effect of the empty-state screen. */
fun Any.handle(context: Context) = EventHandler(this as UiEvent, context).handle()
