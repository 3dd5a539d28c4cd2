/*
 * The route that navigation uses to open the detail screen.
 */
package detail

import com.ramcosta.composedestinations.spec.Direction

/** The detail screen. */
object DetailRoute : Direction {
    override val route: String = "detail_screen"
}
