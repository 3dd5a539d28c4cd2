// Stand-in: compose-destinations' DestinationScope under the name the reshoot destinations use.
package F0

typealias N0_2 = navscope.NavBackStackEntry
