// Stand-in: the Veltenix backend server (photo uploads and downloads, profile generation, face tasks, reshoot jobs),
// run in process. It keeps what it is sent, issues ids for it and answers from it, one request at a time; a test can
// ask it to fail requests or reshoot jobs, or to forget the profiles. A reshoot job is processing until it has been
// asked for POLLS_TO_DONE times, then done with SAMPLES samples made from the submitted photo (failed instead when
// a test asked for it). Face analysis finds the faces in the uploaded photo itself, as the face detector stand-in
// does (F8.h_2: each separate block of pure magenta is a face), and stores each face's crop as an image of its own.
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
    private val reshoots = ConcurrentHashMap<String, ReshootJob>()
    private val jobFailures = AtomicInteger()

    /** Polls of a reshoot job before it is done, and the samples it then has. */
    const val POLLS_TO_DONE = 2
    const val SAMPLES = 3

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
        val fails = jobFailures.getAndUpdate { if (it > 0) it - 1 else 0 } > 0
        val job = ReshootJob(UUID.randomUUID().toString(), profileId, uploadId, System.currentTimeMillis(), fails)
        reshoots[job.id] = job
        return job.response()
    }

    /** The next [count] reshoot jobs fail. */
    fun failNextReshoots(count: Int) = jobFailures.set(count)

    /** The reshoot job [id] as it is now; each call is a poll that brings it nearer to its end. */
    fun getReshoot(id: String): ReshootResponse {
        answer()
        val job = reshoots[id] ?: throw IOException("HTTP 404 Not Found: reshoot $id")
        synchronized(job) {
            if (job.status == "processing" && ++job.polls >= POLLS_TO_DONE) {
                if (job.fails) {
                    job.status = "failed"
                } else {
                    // The stand-in cannot redraw a face: each sample is a copy of the submitted photo.
                    val photo = images.getValue(job.uploadId.removePrefix(IMAGES_URL))
                    job.samples = List(SAMPLES) { IMAGES_URL + UUID.randomUUID().toString().also { id -> images[id] = photo.copyOf() } }
                    job.status = "done"
                }
            }
            return job.response()
        }
    }

    /** Every reshoot job, newest first. */
    fun listReshoots(): List<ReshootResponse> {
        answer()
        return reshoots.values.sortedByDescending { it.createdAt }.map { synchronized(it) { it.response() } }
    }

    fun deleteReshoot(id: String) {
        answer()
        reshoots.remove(id) ?: throw IOException("HTTP 404 Not Found: reshoot $id")
    }

    fun deleteAllReshoots() {
        answer()
        reshoots.clear()
    }

    /** Forgets every profile, as for a new user (a test's call). */
    fun deleteAllProfiles() = profiles.clear()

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

/** A reshoot job: its [status] ("processing", "done" or "failed") and its samples' urls (null: not made). */
data class ReshootResponse(
    val id: String,
    val status: String,
    val profileId: String = "",
    val samples: List<String?> = emptyList(),
    val createdAt: Long = 0,
)

private class ReshootJob(val id: String, val profileId: String, val uploadId: String, val createdAt: Long, val fails: Boolean) {
    var polls = 0
    var status = "processing"
    var samples: List<String?> = List(VeltenixServer.SAMPLES) { null }

    fun response() = ReshootResponse(id, status, profileId, samples, createdAt)
}

data class FaceResponse(val rect: Rect, val url: String)
