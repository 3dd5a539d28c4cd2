// Stand-in: the Veltenix backend server (photo uploads and downloads, profile generation, face tasks), run in
// process. It keeps what it is sent, issues ids for it and answers from it, one request at a time; a test can
// ask it to fail requests.
// Face analysis finds the faces in the uploaded photo itself, as the face detector stand-in does (F8.h_2: each
// separate block of pure magenta is a face), and stores each face's crop as an image of its own.
package backend

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.util.Size
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object VeltenixServer {
    const val IMAGES_URL = "https://api.veltenix.app/images/"

    private val images = ConcurrentHashMap<String, ByteArray>()
    private val profiles = java.util.Collections.synchronizedMap(LinkedHashMap<String, ProfileResponse>())
    private val failures = AtomicInteger()

    /** The next [count] requests fail (as a server error). */
    fun failNext(count: Int) = failures.set(count)

    private fun answer() {
        if (failures.getAndUpdate { if (it > 0) it - 1 else 0 } > 0) throw IOException("HTTP 500 Internal Server Error")
    }

    /** Stores a photo; its id. */
    @Synchronized
    fun upload(photo: ByteArray): String {
        answer()
        return UUID.randomUUID().toString().also { images[it] = photo }
    }

    /** The photo stored at [url]. */
    @Synchronized
    fun download(url: String): ByteArray {
        answer()
        return images[url.removePrefix(IMAGES_URL)] ?: throw IOException("HTTP 404 Not Found: $url")
    }

    /**
     * Makes a face profile from [photos]: each photo is stored (its url among the profile's images) and gives one
     * face, named by the digest of the photo, so the same photo sent twice gives one face.
     */
    @Synchronized
    fun createProfile(photos: List<ByteArray>, gender: String): ProfileResponse {
        answer()
        if (photos.isEmpty()) throw IOException("HTTP 400 Bad Request: no photos")
        val faces = photos.map { digest(it) }.distinct()
        val urls = photos.map { IMAGES_URL + UUID.randomUUID().toString().also { id -> images[id] = it } }
        return ProfileResponse(UUID.randomUUID().toString(), gender, faces, urls).also { profiles[it.id] = it }
    }

    /** Starts reshooting the face at [rect] of the uploaded photo [uploadId] with the profile [profileId]. */
    @Synchronized
    fun createReshoot(profileId: String, uploadId: String, width: Int, height: Int, rect: Rect): ReshootResponse {
        answer()
        if (!profiles.containsKey(profileId)) throw IOException("HTTP 404 Not Found: profile $profileId")
        if (!images.containsKey(uploadId.removePrefix(IMAGES_URL))) throw IOException("HTTP 404 Not Found: photo $uploadId")
        if (!Rect(0, 0, width, height).contains(rect)) throw IOException("HTTP 400 Bad Request: face outside the photo")
        return ReshootResponse(UUID.randomUUID().toString(), "processing")
    }

    /** The profiles made so far, oldest first. */
    fun profiles(): List<ProfileResponse> {
        answer()
        return synchronized(profiles) { profiles.values.toList() }
    }

    /** The size of the uploaded photo [id] (or its url); null when it is not an image. */
    fun photoSize(id: String): Size? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        val photo = images[id.removePrefix(IMAGES_URL)] ?: return null
        BitmapFactory.decodeByteArray(photo, 0, photo.size, options)
        return if (options.outWidth > 0 && options.outHeight > 0) Size(options.outWidth, options.outHeight) else null
    }

    /**
     * The faces in the uploaded photo [photoId] (or its url): each one's box in the photo and the url of its crop,
     * in scan order.
     */
    fun analyzeFaces(photoId: String): List<FaceResponse> {
        answer()
        val photo = images[photoId.removePrefix(IMAGES_URL)] ?: throw IOException("HTTP 404 Not Found: photo $photoId")
        val bitmap = BitmapFactory.decodeByteArray(photo, 0, photo.size)
            ?: throw IOException("HTTP 415 Unsupported Media Type: photo $photoId")
        return F8.h_2(F8.a_2.i).a(C8.a_2(bitmap)).map { rect ->
            val crop = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())
            val bytes = ByteArrayOutputStream().also { crop.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            FaceResponse(rect, IMAGES_URL + UUID.randomUUID().toString().also { images[it] = bytes })
        }
    }

    private fun digest(photo: ByteArray) =
        MessageDigest.getInstance("SHA-256").digest(photo).take(8).joinToString("") { "%02x".format(it) }
}

data class ProfileResponse(val id: String, val gender: String, val faces: List<String>, val images: List<String>)

data class FaceResponse(val rect: Rect, val url: String)

data class ReshootResponse(val id: String, val status: String)
