// Stand-in: compose-destinations' DestinationStyle under the name of a style set at run time.
package styles

typealias RuntimeStyle = com.ramcosta.composedestinations.spec.DestinationStyle
