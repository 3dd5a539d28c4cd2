/*
 * Two text marks for the tutorial bar, which use the close and menu strings in the theme's text
 * colours.
 */
package tutorialbar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import theme.AppColors
import veltenix.app.R

@Composable
fun CloseIcon() = Text(stringResource(R.string.close), color = AppColors.TextPrimary)

/** The menu's mark, dimmed while the menu is off. */
@Composable
fun MenuIcon(enabled: Boolean) = Text(stringResource(R.string.menu), color = if (enabled) AppColors.TextPrimary else AppColors.TextSecondary)
