/*
 * Opens a dialog by saving its inputs in NavArgsStore under a fresh key, then navigating to
 * DialogDestination with that key. The dialog screen loads them back by the key, and its answer
 * returns through dialogResultRecipient.
 */
package dialogs

import android.os.Parcelable
import app.core.navigation.DialogDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import navigation.NavArgsStore
import navigation.NavigationUniqueKey
import text.DialogText
import veltenix.app.core.ui.component.dialog.DialogInputParams
import java.util.UUID

/**
 * Opens the dialog destination for a screen; the dialog's result comes back through
 * [dialogResultRecipient].
 */
class EventTracker(
    private val navigator: DestinationsNavigator,
    val dialogResultRecipient: ResultRecipient<*, *>,
) {
    fun showDialog(
        id: String,
        title: DialogText,
        message: DialogText?,
        confirmText: DialogText?,
        cancelText: DialogText?,
        confirmColor: Long?,
        cancelColor: Long?,
        payload: Parcelable?,
    ) {
        // A random UUID keeps each opening's arguments apart, even when two dialogs share the same
        // id.
        val key = NavigationUniqueKey(UUID.randomUUID().toString())
        NavArgsStore.save(key, DialogInputParams(id, title, message, confirmText, cancelText, confirmColor, cancelColor, payload))
        // The params are saved first, so the destination finds them when it loads the key.
        navigator.navigate(DialogDestination(key))
    }
}
