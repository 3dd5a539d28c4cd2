// Stand-in: the Veltenix backend server (photo uploads and downloads, profile generation, face tasks), run in
// process. It keeps what it is sent, issues ids for it and answers from it, one request at a time; a test can
// ask it to fail requests.
package backend

import android.graphics.Rect
import java.io.IOException
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object VeltenixServer {
    const val IMAGES_URL = "https://api.veltenix.app/images/"

    private val images = ConcurrentHashMap<String, ByteArray>()
    private val profiles = ConcurrentHashMap<String, ProfileResponse>()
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
        if (!images.containsKey(uploadId)) throw IOException("HTTP 404 Not Found: photo $uploadId")
        if (!Rect(0, 0, width, height).contains(rect)) throw IOException("HTTP 400 Bad Request: face outside the photo")
        return ReshootResponse(UUID.randomUUID().toString(), "processing")
    }

    private fun digest(photo: ByteArray) =
        MessageDigest.getInstance("SHA-256").digest(photo).take(8).joinToString("") { "%02x".format(it) }
}

data class ProfileResponse(val id: String, val gender: String, val faces: List<String>, val images: List<String>)

data class ReshootResponse(val id: String, val status: String)
