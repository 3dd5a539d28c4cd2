// Stand-in: minified name of compose-destinations' navigation options builder.
package navoptions

typealias NavigationSafeBuilder = com.ramcosta.composedestinations.navigation.DestinationsNavOptionsBuilder
