package images

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

/** The app's image loader under this name: hands on to [imaging.DialogDispatcher], so every image shares one cache. */
object DialogDispatcher {
    suspend fun loadBitmap(context: Context, uri: Uri): Bitmap = imaging.DialogDispatcher.loadBitmap(context, uri)
}
