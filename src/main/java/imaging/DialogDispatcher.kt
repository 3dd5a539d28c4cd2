package imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.LruCache
import backend.VeltenixServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/** Images by uri: the server's (https) or the device's; decoded bitmaps stay in a memory cache. */
object DialogDispatcher {
    private val bitmaps = LruCache<String, Bitmap>(16)

    /** The bitmap at [uri] loaded before, if it is still cached. */
    fun cached(uri: Uri): Bitmap? = bitmaps[uri.toString()]

    /** The bytes of the image at [uri]. */
    suspend fun readBytes(context: Context, uri: Uri): ByteArray = withContext(Dispatchers.IO) {
        if (uri.scheme == "https") VeltenixServer.download(uri.toString())
        else context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IOException("cannot open $uri")
    }

    suspend fun loadBitmap(context: Context, uri: Uri): Bitmap = cached(uri) ?: readBytes(context, uri).let { bytes ->
        (BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IOException("not an image: $uri"))
            .also { bitmaps.put(uri.toString(), it) }
    }
}
