package app.profilestart

import androidx.compose.runtime.Composable

/** The create-profile graph's entry: its screens are opened directly, so it shows nothing. */
@Composable
fun ProfileStartScreen() {
}
