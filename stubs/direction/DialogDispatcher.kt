// Stand-in: minified name of compose-destinations' Direction(route) factory.
package direction

import com.ramcosta.composedestinations.spec.Direction

object DialogDispatcher {
    fun direction(route: String): Direction = Direction(route)
}
