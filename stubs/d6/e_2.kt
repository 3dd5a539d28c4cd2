// Stand-in: minified name of compose-destinations' Direction(route) factory.
package d6

import com.ramcosta.composedestinations.spec.Direction

object e_2 {
    fun e(route: String): Direction = Direction(route)
}
