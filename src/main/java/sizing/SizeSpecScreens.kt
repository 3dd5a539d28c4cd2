/*
 * Holds two small composables that join the SizeSpec JVM class with LegalsScreen.kt: a switch
 * bound to a BooleanFlag, and a row that shows a price beside its period.
 */
@file:JvmName("SizeSpec")
@file:JvmMultifileClass

package sizing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pricing.PriceDetailsState
import theme.AppColors
import toggles.BooleanFlag

@Composable
fun FlagToggle(flag: BooleanFlag, onChange: (Boolean) -> Unit) {
    // The switch shows flag.value until the caller passes a new flag, because onChange only
    // reports the value the user asked for.
    Switch(checked = flag.value, onCheckedChange = onChange)
}

/** The price and its period, e.g. "4.99 € / week". */
@Composable
fun PriceSummary(state: PriceDetailsState, modifier: Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(state.price, style = TextStyle(color = AppColors.TextPrimary, fontSize = 17.sp))
        // The period gets a "/ " prefix in a smaller secondary style, so price "4.99 €" and period
        // "week" show as "4.99 €" and "/ week", 4dp apart.
        Text("/ " + state.period, style = TextStyle(color = AppColors.TextSecondary, fontSize = 15.sp))
    }
}
