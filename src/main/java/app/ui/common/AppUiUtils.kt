package app.ui.common

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.createprofile.gender.CollectWhenStartedLambda
import app.createprofile.gender.EffectHandlerLambda
import app.createprofile.gender.GenderNavigation
import app.createprofile.gender.GenderViewModel
import app.settings.SettingsAction
import app.dialog.results.SettingsState
import app.settings.SettingsContent as SettingsScreenContent
import genderscreen.GenderEffect

object AppUiUtils {
    /** An analytics property name from a group and a key: ("user_sub", "id") gives "user_sub_id". */
    @JvmStatic
    fun joinIdentifier(prefix: String, name: String): String = prefix + "_" + name

    /** The user's avatar: the first letter of their name in a round badge. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun AvatarBadge(state: avatar.AvatarState) = app.ui.common.AvatarBadge(state)

    /** The settings list with its own snackbar host. */
    @JvmStatic
    @Composable
    fun SettingsContent(state: SettingsState, actionListener: (SettingsAction) -> Unit) {
        SettingsScreenContent(state, actionListener, remember { SnackbarHostState() })
    }

    /** The gender screen's effects, carried out through the navigator while the screen is started. */
    @JvmStatic
    @Composable
    fun observeLifecycleState(viewModel: GenderViewModel, navigator: GenderNavigation) {
        val lifecycleOwner = LocalLifecycleOwner.current
        LaunchedEffect(Unit) {
            CollectWhenStartedLambda(viewModel.effects, lifecycleOwner) { EffectHandlerLambda(navigator).handle(it as GenderEffect) }.collect()
        }
    }
}
