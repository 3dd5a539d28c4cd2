/*
 * Loads one sample's bitmap using the worker's context. runCatching wraps any exception,
 * cancellation included, in a failed Result.
 */
package app.veltenix.work

import android.graphics.Bitmap
import android.net.Uri
import imaging.DialogDispatcher
import kotlinx.coroutines.CoroutineScope
import model.ReshootUriHolder
import veltenix.app.core.network.veltenix.VeltenixStatusCheckWorker

/** Loads the bitmap behind one sample uri; failures are returned, not thrown. */
class LoadBitmapLambda(
    private val worker: VeltenixStatusCheckWorker,
    private val item: ReshootUriHolder,
) : suspend (CoroutineScope) -> Result<Bitmap> {
    override suspend fun invoke(scope: CoroutineScope): Result<Bitmap> = runCatching {
        DialogDispatcher.loadBitmap(worker.appContext, Uri.parse(item.uri))
    }
}
