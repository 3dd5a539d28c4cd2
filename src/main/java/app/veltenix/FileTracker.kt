package app.veltenix

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import imaging.DialogDispatcher
import java.io.File

/** Copies photos into files the app can share. */
class FileTracker(private val context: Context) {
    /** Copies the image at [uri] into a shareable file named after it with the extension [ext]. */
    suspend fun saveAsFile(uri: Uri, ext: String): Result<File> = runCatching {
        val bytes = DialogDispatcher.readBytes(context, uri)
        File(sharedDir(context), "${uri.lastPathSegment}.$ext").apply { writeBytes(bytes) }
    }
}

/** Where shared files are written (the FileProvider's "shared" path). */
fun sharedDir(context: Context) = File(context.cacheDir, "shared").apply { mkdirs() }

/** Opens the share sheet for the JPEG [file], readable by the app chosen through the FileProvider. */
fun shareFile(context: Context, file: File) {
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.files", file)
    val send = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(send, null))
}
