package app.util

import android.content.Context
import android.util.Log
import android.widget.Toast

/** Messages shown to the user. */
object SizeSpec {
    /** Shows [message] briefly and logs it under [tag] (trimmed). */
    fun show(context: Context, message: String, tag: String) {
        Log.i(tag.trim(), message)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
