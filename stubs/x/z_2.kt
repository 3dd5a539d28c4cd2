// Stand-in: minified name of Compose's ColumnScope.
package x

typealias z_2 = androidx.compose.foundation.layout.ColumnScope
