/*
 * Starts one async bitmap load per face box in the given scope, then suspends until all finish,
 * returning results in item order; awaitAll rethrows the first failure.
 */
package dorbetia

import app.face.FaceBox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class AwaitAllPhotoLoadsLambda(
    private val items: ArrayList<FaceBox>,
    private val viewModel: DorbeTiaViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) =
        items.map { item -> scope.async { PhotoUriLambda(viewModel, item)() } }.awaitAll()
}
