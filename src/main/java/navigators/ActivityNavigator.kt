package navigators

import android.app.Activity
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Leaves a screen: up the back stack, or out of the activity when it is the last screen.
 */
class ActivityNavigator(
    private val activity: Activity,
    private val navigator: DestinationsNavigator,
) {
    fun navigateUp() {
        if (!navigator.navigateUp()) activity.finish()
    }

    /** Closes the flow. */
    fun A() = navigateUp()

    fun finish() = activity.finish()
}
