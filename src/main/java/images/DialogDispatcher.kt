package images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.LruCache
import backend.VeltenixServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/** Loads images, from the device or from the server, and keeps the last ones loaded in memory. */
object DialogDispatcher {
    private val cache = LruCache<Uri, Bitmap>(32)

    /** The image at [uri]: a loaded one comes from memory, so loading ahead makes the screens that show it quick. */
    suspend fun loadBitmap(context: Context, uri: Uri): Bitmap = cache.get(uri) ?: withContext(Dispatchers.IO) {
        val bytes = when (uri.scheme) {
            "http", "https" -> VeltenixServer.download(uri.toString())
            else -> context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        }
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IOException("Not an image: $uri")
        bitmap.also { cache.put(uri, it) }
    }
}
