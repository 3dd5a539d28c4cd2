// Stand-in: minified name of compose-destinations' Direction(route) factory.
package directions

import com.ramcosta.composedestinations.spec.Direction

fun directionOf(route: String): Direction = Direction(route)
