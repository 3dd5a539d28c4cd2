package uploads

import android.app.Application
import android.net.Uri
import app.face.FaceBox
import backend.VeltenixServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uploadresult.ImportResult
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/** How a photo is uploaded. */
class UploadRequest

/** Photos to and from the server. */
@Singleton
class UploadImageRepository @Inject constructor(private val app: Application) {
    /** Downloads the image at [url] into the cache; the copy's uri. */
    suspend fun getImagePath(url: String): Uri = withContext(Dispatchers.IO) {
        val file = File(File(app.cacheDir, "images").apply { mkdirs() }, Uri.parse(url).lastPathSegment!!)
        file.writeBytes(VeltenixServer.download(url))
        Uri.fromFile(file)
    }

    /** Uploads the photo at [uri]; its name, url and size on the server. */
    suspend fun uploadImage(uri: Uri?, request: UploadRequest): Result<ImportResult> = withContext(Dispatchers.IO) {
        runCatching {
            val photo = app.contentResolver.openInputStream(requireNotNull(uri))!!.use { it.readBytes() }
            VeltenixServer.upload(photo).let { ImportResult(it, VeltenixServer.IMAGES_URL + it, VeltenixServer.photoSize(it)) }
        }
    }

    /** The faces the server finds in the uploaded photo [photoId], each with the url of its image. */
    suspend fun fetchFaces(photoId: String): Result<FacesResult> = withContext(Dispatchers.IO) {
        runCatching { FacesResult(VeltenixServer.analyzeFaces(photoId).map { FaceBox(it.rect, Uri.parse(it.url)) }) }
    }
}

/** The faces found in a photo. */
data class FacesResult(val faces: List<FaceBox>)
