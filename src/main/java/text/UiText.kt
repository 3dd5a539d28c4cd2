package text

import android.os.Parcelable
import androidx.compose.runtime.Composable

/**
 * Text a screen shows without holding a Context: it becomes a string only while composing.
 */
interface UiText : Parcelable {
    @Composable
    fun resolve(): String
}
