// Stand-in: compose-destinations' DestinationsNavigator.navigate(direction) with its default options, under the
// name R8 gave its static form.
package navutil

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction

object DialogContentRenderer {
    fun navigateTo(navigator: DestinationsNavigator, direction: Direction) = navigator.navigate(direction)
}
