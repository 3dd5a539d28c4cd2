// Stand-in: compose-destinations' DestinationsNavigator.navigate(direction) with its default options, under the
// minified name of its static form.
package l5

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction

object a_2 {
    fun N(navigator: DestinationsNavigator, direction: Direction) = navigator.navigate(direction)
}
