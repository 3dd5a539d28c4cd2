// Stand-in: compose-destinations' DestinationScope under the minified name the paywall destinations' Content() receives.
package F0

typealias N0_2 = navscope.NavBackStackEntry
