/*
 * Adapts raw results into ChooseBadPhotoViewModel actions: eventType 0 reads a nullable Uri, 1
 * reads a PickResult, and any other value reads a Boolean permission grant.
 */
package app.choosephoto

import android.net.Uri
import contract.ConsentResult
import contract.PermissionResult
import contract.PhotoSelected
import legals.screen.PickResult

internal class ResultForwarder(private val handler: ChooseBadPhotoViewModel, private val eventType: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (eventType) {
            // A null Uri is dropped without calling the handler.
            0 -> (result as Uri?)?.let { handler.handleAction(PhotoSelected(it)) }
            1 -> handler.handleAction(ConsentResult((result as PickResult).accepted))
            else -> {
                // A null result throws here.
                val isGranted = result as Boolean
                handler.handleAction(PermissionResult(isGranted))
            }
        }
    }
}
