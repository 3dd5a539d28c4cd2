// Stand-in: compose-ui's TextLayoutResult under the name the app's lambdas use.
package layout

typealias LayoutState = androidx.compose.ui.text.TextLayoutResult
