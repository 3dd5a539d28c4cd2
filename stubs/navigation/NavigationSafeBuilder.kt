// Stand-in: minified name of compose-destinations' navigation options builder.
package navigation

typealias NavigationSafeBuilder = com.ramcosta.composedestinations.navigation.DestinationsNavOptionsBuilder
