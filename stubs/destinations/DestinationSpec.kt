// Stand-in: compose-destinations' destination spec of any arguments, under its minified name.
package destinations

typealias DestinationSpec = com.ramcosta.composedestinations.spec.DestinationSpec<*>
