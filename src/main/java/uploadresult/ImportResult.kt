package uploadresult

import android.util.Size

/** An uploaded photo: its name on the server, its url there and its size (null when it is not an image). */
data class ImportResult(val name: String?, val url: String? = null, val size: Size? = null)
