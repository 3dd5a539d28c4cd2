/*
 * Draws the legals screen as a padded column holding a heading and the terms-link text.
 * @JvmMultifileClass with the shared JVM name puts this file's top-level functions into one JVM
 * class, SizeSpec, together with those of SizeSpecScreens.kt.
 */
@file:JvmName("SizeSpec")
@file:JvmMultifileClass

package sizing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import legals.nav.LegalsNavigator
import theme.AppColors
import veltenix.app.R

/** The legals screen: the app's terms link. */
@Composable
fun LegalsScreen(navigator: LegalsNavigator) {
    // Fills the screen inside 24dp of padding and leaves 16dp between the two texts.
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.legals), color = AppColors.TextPrimary, style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.terms_link), color = AppColors.TextSecondary)
    }
}
