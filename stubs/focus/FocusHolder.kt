// Stand-in: compose-ui's FocusManager under the name the app's lambdas use.
package focus

typealias FocusHolder = androidx.compose.ui.focus.FocusManager
