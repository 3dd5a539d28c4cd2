// Stand-in: minified name of compose-destinations' navigation options builder.
package navbuilder

typealias NavigationSafeBuilder = com.ramcosta.composedestinations.navigation.DestinationsNavOptionsBuilder
