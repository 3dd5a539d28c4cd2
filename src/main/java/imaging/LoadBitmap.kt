package imaging

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

suspend fun loadBitmap(context: Context, uri: Uri): Bitmap = images.DialogDispatcher.loadBitmap(context, uri)
