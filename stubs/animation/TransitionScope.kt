// Stand-in: compose-animation's AnimatedContentTransitionScope under the name the app's lambdas use.
package animation

typealias TransitionScope = androidx.compose.animation.AnimatedContentTransitionScope<*>
