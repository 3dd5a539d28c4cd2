package app.veltenix

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.core.content.FileProvider
import backend.VeltenixServer
import java.io.ByteArrayOutputStream

/** A photo on the server; the id of a reshoot of it with a new profile, polled [polls] times. */
class ReshootSeed(polls: Int = 0, fails: Boolean = false) {
    val photo: ByteArray = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    val uploadId = VeltenixServer.upload(photo)
    val profileId = VeltenixServer.createProfile(listOf(photo), "MALE").id
    val id: String

    init {
        // FileProvider keeps its roots for the process, while each Robolectric test has another cache dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        VeltenixServer.failNextReshoots(if (fails) 1 else 0)
        id = VeltenixServer.createReshoot(profileId, uploadId, 40, 30, Rect(5, 5, 20, 20)).id
        repeat(polls) { VeltenixServer.getReshoot(id) }
    }
}
