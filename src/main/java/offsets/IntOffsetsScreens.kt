/*
 * Holds composables of the create-profile screen. StatusScreen hands the view model's effects to
 * the navigator's effect handler through a lifecycle-bound collector. Two small helpers show a
 * DialogText as plain text or as a text button.
 */
@file:JvmName("IntOffsets")
@file:JvmMultifileClass

package offsets

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.veltenix.dispatch.CreateProfileEffectHandler
import app.veltenix.dispatch.CreateProfileViewModel
import app.veltenix.dispatch.LifecycleFlowCollector
import app.veltenix.dispatch.ScreenMarker
import createprofile.UiEvent
import text.DialogText

/** The create-profile screen's effects, carried out by the navigator while the screen is started. */
@Suppress("UNCHECKED_CAST")
@Composable
fun StatusScreen(viewModel: CreateProfileViewModel, navigator: ScreenMarker) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so collection starts once when StatusScreen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        val block: suspend (Any?) -> Unit = { navigator.CreateProfileEffectHandler(it as UiEvent) }
        // A suspend lambda of one parameter also implements Function2 (the value plus a
        // continuation), which is the type LifecycleFlowCollector takes.
        viewModel.effects.LifecycleFlowCollector(lifecycleOwner, block as Function2<Any?, Any?, Any?>)
    }
}

@Composable
fun DialogTextBlock(text: DialogText, modifier: Modifier) {
    Text(text.resolve(), modifier = modifier)
}

@Composable
fun DialogTextAction(text: DialogText, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(text.resolve()) }
}
