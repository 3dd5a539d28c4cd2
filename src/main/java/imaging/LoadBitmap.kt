/*
 * A top-level shortcut to DialogDispatcher's cached bitmap loader.
 */
package imaging

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

suspend fun loadBitmap(context: Context, uri: Uri): Bitmap = DialogDispatcher.loadBitmap(context, uri)
