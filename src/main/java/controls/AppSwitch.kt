/*
 * Wraps Material's Switch with its default colours, passing the state and the callback through.
 */
package controls

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable

@Composable
fun AppSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Switch(checked = checked, onCheckedChange = onCheckedChange)
}
