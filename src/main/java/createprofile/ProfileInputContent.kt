/*
 * Holds two composables: one runs the update-required screen's effects while the lifecycle is
 * started, and the other draws the profile name field. The JVM facade is CreateProfileArgs,
 * declared multifile, so other files with the same JvmName join it.
 */
@file:JvmName("CreateProfileArgs")
@file:JvmMultifileClass

package createprofile

import android.content.ActivityNotFoundException
import veltenix.app.R
import androidx.compose.ui.res.stringResource
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.events.ActionDispatcher
import app.events.contract.ExitApp
import app.events.contract.OpenPlayStore
import app.util.findActivity
import profileinput.ProfileInputState

/** Runs the update-required screen's effects while started: open the Play Store, or end the app. */
@Composable
fun ActionDispatcherEffects(viewModel: ActionDispatcher) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // LaunchedEffect(Unit) starts once when this enters composition; repeatOnLifecycle collects
    // only while the lifecycle is STARTED and restarts collection on each return, so no effect is
    // handled while the screen is stopped.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    OpenPlayStore -> {
                        // The market scheme opens the Play Store app at this app's own package.
                        val uri = Uri.parse("market://details?id=" + context.packageName)
                        try {
                            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        } catch (e: ActivityNotFoundException) {
                            // With no app for the market scheme, the same page opens as a web
                            // address instead; NEW_TASK lets either intent start from any context.
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        }
                    }
                    // finishAffinity closes this activity and the ones below it with the same
                    // affinity; when no activity is found, nothing happens.
                    ExitApp -> context.findActivity()?.finishAffinity()
                }
            }
        }
    }
}

/** The profile form's name field. */
@Composable
fun ProfileInputContent(state: ProfileInputState) {
    // The field shows state.name and reports every edit to state.onNameChange; the text changes
    // only when the state does.
    OutlinedTextField(
        value = state.name,
        onValueChange = state.onNameChange,
        label = { Text(stringResource(R.string.name_label)) },
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    )
}
