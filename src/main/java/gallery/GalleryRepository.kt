package gallery

import android.app.Application
import android.graphics.BitmapFactory
import android.net.Uri
import concurrency.AppDispatchers
import kotlinx.coroutines.withContext
import photoitems.FacesFound
import photoitems.GoodPhoto
import photoitems.PhotoStatus
import vision.BitmapLabelCounter
import vision.VisionHolder
import javax.inject.Inject
import javax.inject.Singleton

/** The user's photos on the device. */
@Singleton
class GalleryRepository @Inject constructor(private val app: Application) {
    private val dispatchers = AppDispatchers()
    private val vision = VisionHolder(dispatchers)

    /** Counts the faces in the photo at [uri]: one makes a good photo. A photo that can't be read has none. */
    suspend fun detectFaces(uri: Uri): PhotoStatus {
        val bitmap = withContext(dispatchers.dispatcher) {
            runCatching { app.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
        }
        val count = BitmapLabelCounter(bitmap, vision).count()
        return if (count == 1) GoodPhoto else FacesFound(count)
    }
}
