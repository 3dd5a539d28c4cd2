// Stand-in: Koin's koinViewModel under the app's one DI, Hilt: the same thing under another name.
package org.koin.androidx.compose

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel

@Composable
inline fun <reified VM : ViewModel> koinViewModel(): VM = hiltViewModel()
