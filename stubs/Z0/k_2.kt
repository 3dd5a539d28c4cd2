// Stand-in: Z0.k_2 is the minified name of compose-ui-unit's LayoutDirection.
package Z0

typealias k_2 = androidx.compose.ui.unit.LayoutDirection
