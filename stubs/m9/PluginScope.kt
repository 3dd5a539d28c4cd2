// Stand-in: m9.PluginScope is the minified name of kotlinx.coroutines' CoroutineScope; the alias hands on to it.
package m9

typealias PluginScope = kotlinx.coroutines.CoroutineScope
