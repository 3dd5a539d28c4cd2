// Facade: l0.d_2 is the minified name of Compose's geometry Rect.
package l0

typealias d_2 = androidx.compose.ui.geometry.Rect
