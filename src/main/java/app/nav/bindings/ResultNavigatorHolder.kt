/*
 * Wraps a ResultBackNavigator as a PickResultReceiver, adding no behavior.
 */
package app.nav.bindings

import com.ramcosta.composedestinations.result.ResultBackNavigator
import legals.screen.PickResultReceiver

class ResultNavigatorHolder(
    val resultNavigator: ResultBackNavigator<*>
) : legals.screen.PickResultReceiver
