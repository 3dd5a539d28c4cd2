package start

import androidx.compose.runtime.Composable

/** The paywall graph's entry: its screens are opened directly, so it shows nothing. */
@Composable
fun PaywallStartScreen() {
}
