package repository

import android.app.Application
import android.graphics.Rect
import android.net.Uri
import android.util.Size
import backend.ReshootResponse
import backend.VeltenixServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import model.CreatedProfile
import model.DialogStyle
import profile.Gender
import model.ProgressContent
import model.ReshootResult
import model.ReshootUriHolder
import veltenix.app.core.network.veltenix.AppResult
import javax.inject.Inject
import javax.inject.Singleton

/** The user's face profile and reshoots, on the server. */
@Singleton
class ReshootRepository @Inject constructor(private val app: Application) {
    /** Sends the photos at [images] (on the device) and the [gender]; the profile the server makes of them. */
    suspend fun generateProfile(images: List<Uri>, gender: Gender): Result<CreatedProfile> = withContext(Dispatchers.IO) {
        runCatching {
            val photos = images.map { uri -> app.contentResolver.openInputStream(uri)!!.use { it.readBytes() } }
            VeltenixServer.createProfile(photos, gender.name).let { CreatedProfile(it.id, it.faces, it.images) }
        }
    }

    /** Starts reshooting the face at [rect] of the uploaded photo [path] (of [size]) with the profile [profileId]. */
    suspend fun veltenixFace(profileId: String, path: String, size: Size, rect: Rect): Result<ReshootResult> =
        withContext(Dispatchers.IO) {
            runCatching {
                VeltenixServer.createReshoot(profileId, path, size.width, size.height, rect).let { ReshootResult(it.id, emptyList()) }
            }
        }

    /** The reshoots last fetched; the status check writes each one it fetches. */
    val veltenixCache = VeltenixCache()

    /** Each reshoot fetched, as it comes. */
    val reshoots: Flow<ReshootResult> get() = veltenixCache.updates

    private val deletions = MutableSharedFlow<ReshootEvent>(extraBufferCapacity = 16)

    /** Reshoots deleted. */
    val events: Flow<ReshootEvent> get() = deletions

    /** The user's reshoots, newest first. */
    suspend fun loadReshoots(): Result<List<ReshootResult>> = withContext(Dispatchers.IO) {
        runCatching { VeltenixServer.listReshoots().map { it.toReshootResult() } }
    }

    /** The reshoot [veltenixId] as it is now. */
    suspend fun getVeltenix(veltenixId: String): AppResult<ReshootResult> = withContext(Dispatchers.IO) {
        runCatching { VeltenixServer.getReshoot(veltenixId).toReshootResult() }
            .fold({ AppResult.Success(it) }, { AppResult.Error(it) })
    }

    /** Deletes the reshoot [veltenixId], or every reshoot when it is null. */
    suspend fun deleteVeltenix(veltenixId: String?): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            if (veltenixId == null) VeltenixServer.deleteAllReshoots() else VeltenixServer.deleteReshoot(veltenixId)
            veltenixCache.remove(veltenixId)
            deletions.tryEmit(if (veltenixId == null) ReshootEvent.AllDeleted else ReshootEvent.Deleted(veltenixId))
            Unit
        }
    }

    /** Samples not made yet are [ProgressContent]. */
    private fun ReshootResponse.toReshootResult() = ReshootResult(
        id,
        samples.map { url -> url?.let { ReshootUriHolder(it) } ?: ProgressContent },
        status = DialogStyle.valueOf(status.uppercase()),
        createdAt = createdAt,
    )
    /** The face profiles the server made for the user, oldest first. */
    suspend fun fetchCreatedProfiles(): Result<List<CreatedProfile>> = withContext(Dispatchers.IO) {
        runCatching { VeltenixServer.profiles().map { CreatedProfile(it.id, it.faces, it.images) } }
    }

    suspend fun createProfiles(): Result<List<CreatedProfile>> = fetchCreatedProfiles()

    suspend fun submitVeltenix(profileId: String, cosUploadId: String, imageSize: Size, faceBounds: Rect): Result<ReshootResult> =
        veltenixFace(profileId, cosUploadId, imageSize, faceBounds)

    suspend fun veltenix(profileId: String, imagePath: String, imageSize: Size, rect: Rect): Result<ReshootResult> =
        veltenixFace(profileId, imagePath, imageSize, rect)
}
