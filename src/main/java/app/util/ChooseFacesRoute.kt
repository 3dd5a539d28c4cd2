@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.veltenix.chooseface.ChooseFaceNavigation
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient

/** The choose-faces screen: choose the face of the photo to reshoot, then Continue starts the reshoot. */
@Composable
fun SettingsRoute(navigator: ChooseFaceNavigation) {
    Box(Modifier.fillMaxSize().background(Color.Black)) { SelectionRoute(navigator) }
}

/** Hands each result that comes back to [listener]. */
@Composable
fun <R> ResultRecipient<*, R>.g(listener: (R) -> Unit) = onNavResult { if (it is NavResult.Value) listener(it.value) }

/** Hands each result that comes back to [listener]. */
@Composable
fun <R> ResultRecipient<*, R>.b(listener: (R) -> Unit) = g(listener)
