// Stand-in: the Veltenix backend server (photo uploads and downloads, profile generation, face tasks, reshoot jobs),
// run in process. It keeps what it is sent, issues ids for it and answers from it; a test can ask it to fail requests
// or reshoot jobs. A reshoot job is processing until it has been asked for POLLS_TO_DONE times, then done with
// SAMPLES samples made from the submitted photo (failed instead when a test asked for it).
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
    fun upload(photo: ByteArray): String {
        answer()
        return UUID.randomUUID().toString().also { images[it] = photo }
    }

    /** The photo stored at [url]. */
    fun download(url: String): ByteArray {
        answer()
        return images[url.removePrefix(IMAGES_URL)] ?: throw IOException("HTTP 404 Not Found: $url")
    }

    /**
     * Makes a face profile from [photos]: each photo is stored (its url among the profile's images) and gives one
     * face, named by the digest of the photo, so the same photo sent twice gives one face.
     */
    fun createProfile(photos: List<ByteArray>, gender: String): ProfileResponse {
        answer()
        if (photos.isEmpty()) throw IOException("HTTP 400 Bad Request: no photos")
        val faces = photos.map { digest(it) }.distinct()
        val urls = photos.map { IMAGES_URL + UUID.randomUUID().toString().also { id -> images[id] = it } }
        return ProfileResponse(UUID.randomUUID().toString(), gender, faces, urls).also { profiles[it.id] = it }
    }

    /** Starts reshooting the face at [rect] of the uploaded photo [uploadId] with the profile [profileId]. */
    fun createReshoot(profileId: String, uploadId: String, width: Int, height: Int, rect: Rect): ReshootResponse {
        answer()
        if (!profiles.containsKey(profileId)) throw IOException("HTTP 404 Not Found: profile $profileId")
        if (!images.containsKey(uploadId)) throw IOException("HTTP 404 Not Found: photo $uploadId")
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
                    val photo = images.getValue(job.uploadId)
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
