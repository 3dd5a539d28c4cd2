/*
 * Loads one face box's uri as a bitmap via DialogDispatcher, using the view model's app.
 */
package dorbetia

import imaging.DialogDispatcher
import app.face.FaceBox

class PhotoUriLambda(
    private val viewModel: DorbeTiaViewModel,
    private val item: FaceBox
) {
    suspend operator fun invoke() =
        DialogDispatcher.loadBitmap(viewModel.app, item.uri)
}
