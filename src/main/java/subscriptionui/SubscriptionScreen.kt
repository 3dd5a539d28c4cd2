/*
 * Draws the subscription screen's pitch and two buttons, which hand control to
 * SubscriptionActions. @JvmMultifileClass puts this file in the same SubscriptionScreens JVM class
 * as SubscriptionScreensContent.kt.
 */
@file:JvmName("SubscriptionScreens")
@file:JvmMultifileClass

package subscriptionui

import androidx.compose.foundation.layout.Arrangement
import veltenix.app.R
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors

/** A line of subscription text in the screens' secondary colour. */
@Composable
fun SubscriptionLabel(text: String) {
    Text(text, color = AppColors.TextSecondary, style = MaterialTheme.typography.bodyMedium)
}

/** The subscription screen: subscribe (on to the paywall) or close. */
@Composable
fun SubscriptionScreen(navigator: SubscriptionActions) {
    // spacedBy with CenterVertically keeps 16dp between the children and centres the whole group
    // vertically within the 24dp-padded screen.
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.subscription), color = AppColors.TextPrimary, style = MaterialTheme.typography.headlineMedium)
        SubscriptionLabel(stringResource(R.string.subscription_pitch))
        // Method references pass each tap straight to the navigator, so this screen keeps no state
        // and navigates only through these two calls.
        Button(onClick = navigator::openPaywall) { Text(stringResource(R.string.paywall_buy)) }
        TextButton(onClick = navigator::close) { Text(stringResource(R.string.close)) }
    }
}
