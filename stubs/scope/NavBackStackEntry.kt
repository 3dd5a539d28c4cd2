// Stand-in: compose-destinations' DestinationScope under the name the create-profile destinations use.
package scope

typealias NavBackStackEntry = navscope.NavBackStackEntry
