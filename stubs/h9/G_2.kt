// Stand-in: h9.G_2 is the minified name of kotlinx.coroutines' CoroutineScope.
package h9

typealias G_2 = kotlinx.coroutines.CoroutineScope
