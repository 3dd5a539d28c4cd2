/*
 * Registers the gender screen as a navigation destination with one mandatory string argument,
 * uuid. invoke turns a uuid into a Direction by encoding it after the "gender_screen/" prefix, and
 * argsFrom reads it back from the Bundle when the screen opens. Content renders Gender, passing
 * the GenderNavigation dependency resolved from the back-stack entry.
 */
package app.nav.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.createprofile.gender.GenderNavigation
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import navigation.NavigationUniqueKey
import app.veltenix.dispatch.NavigationRouteBuilder
import app.ui.common.Gender
import app.util.ValueUtils
import destination.DestinationStyle
import destination.Direction
import destination.StyleDefaults
import direction.DialogDispatcher
import navargs.ArgumentReader
import navargs.NavArgumentFactory
import scope.NavBackStackEntry

object GenderDestination : ScreenDestination<NavigationUniqueKey> {

    override val route: String = ValueUtils.concat("gender_screen", "/{uuid}")

    /**
     * Example: an empty uuid gives "gender_screen/%02%03", while any other value is passed through
     * encodeForRoute after that prefix. The prefix repeats baseRoute and the start of route, so a
     * rename must change all three.
     */
    operator fun invoke(uuid: String): Direction {
        // Placeholder, null and empty values are wrapped in %02..%03 markers
        val encoded = when {
            "{uuid}" == uuid -> "%02def%03" + encodeForRoute(uuid)
            uuid == null -> "%02null%03"
            uuid.isEmpty() -> "%02%03"
            else -> encodeForRoute(uuid)
        }
        return DialogDispatcher.direction("gender_screen/" + encoded)
    }

    override operator fun invoke(navArgs: NavigationUniqueKey): Direction = invoke(navArgs.uuid)

    override val deepLinks: List<Nothing>
        get() = emptyList()

    override val style: DestinationStyle
        get() = StyleDefaults.DEFAULT

    /**
     * A null bundle and a missing "uuid" key both end in the RuntimeException. Otherwise the
     * string is wrapped in a NavigationUniqueKey unchanged.
     */
    override fun argsFrom(bundle: Bundle?): NavigationUniqueKey {
        val uuid = if (bundle != null) ArgumentReader.STRING.read(bundle, "uuid") as String? else null
        if (uuid == null) {
            throw RuntimeException("'uuid' argument is mandatory, but was not present!")
        }
        return NavigationUniqueKey(uuid)
    }

    override val arguments
        get() = listOf(NavArgumentFactory.create("uuid", NavigationRouteBuilder(14)))

    @Composable
    override fun NavBackStackEntry.Content() {
        // The dependency found for GenderNavigation is cast to GenderNavigation.
        Gender(buildDependencies().require(GenderNavigation::class) as GenderNavigation)
    }

    override val baseRoute: String
        get() = "gender_screen"
}
