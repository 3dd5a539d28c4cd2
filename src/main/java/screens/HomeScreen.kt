/*
 * Draws the home screen as a column holding the app name and one button that calls openReshoots.
 * The JvmName and JvmMultifileClass annotations merge these functions into the same
 * AnalyticsLogger facade class as AnalyticsLoggerScreens.kt.
 */
@file:JvmName("AnalyticsLogger")
@file:JvmMultifileClass

package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import home.HomeActions
import theme.AppColors
import veltenix.app.R

/** The home screen: the app's name and the way on to the user's reshoots. */
@Composable
fun HomeScreen(actions: HomeActions) {
    // spacedBy with CenterVertically keeps 16dp between the two items and centres them vertically
    // as a group.
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.app_name), color = AppColors.TextPrimary, style = MaterialTheme.typography.headlineMedium)
        Button(onClick = actions::openReshoots) { Text(stringResource(R.string.reshoots)) }
    }
}
