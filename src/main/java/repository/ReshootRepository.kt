package repository

import android.app.Application
import android.graphics.Rect
import android.net.Uri
import android.util.Size
import backend.VeltenixServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.CreatedProfile
import model.Gender
import model.ReshootResult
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
