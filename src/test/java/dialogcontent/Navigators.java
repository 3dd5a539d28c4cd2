package dialogcontent;

import androidx.navigation.NavController;
import com.ramcosta.composedestinations.navigation.DestinationsNavController;
import com.ramcosta.composedestinations.navigation.DestinationsNavigator;

/** The navigator compose-destinations gives the screen on top (its class is Kotlin-internal). */
final class Navigators {
    static DestinationsNavigator ofCurrentScreen(NavController nav) {
        return new DestinationsNavController(nav, nav.getCurrentBackStackEntry());
    }
}
