package screens

import androidx.compose.runtime.Composable
import app.util.PaywallRoute
import app.createprofile.paywall.PaywallViewModel

/** The paywall; it hands back Purchased (with the payload it was opened with, if any) or Cancelled. */
@Composable
fun Paywall01Screen(navigator: PaywallViewModel) = PaywallRoute(navigator)
