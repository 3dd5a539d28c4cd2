/*
 * Registers the create-profile screen as a destination keyed by one mandatory string argument,
 * uuid. invoke builds the Direction by encoding the uuid after the screen prefix, and argsFrom
 * reads the same key back from the Bundle. Content then draws CreateProfileLayout with a
 * ScreenMarker looked up in the back-stack entry's dependencies.
 */
package app.nav.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import navigation.NavigationUniqueKey
import app.veltenix.dispatch.NavigationRouteBuilder
import app.veltenix.dispatch.ScreenMarker
import app.util.ValueUtils
import destination.DestinationStyle
import destination.Direction
import destination.StyleDefaults
import direction.DialogDispatcher
import layouts.CreateProfileLayout
import navargs.ArgumentReader
import navargs.NavArgumentFactory
import scope.NavBackStackEntry

object CreateProfileDestination : ScreenDestination<NavigationUniqueKey> {

    override val route: String = ValueUtils.concat("create_profile_screen", "/{uuid}")

    /**
     * Example: invoke("") takes the isEmpty branch and returns the direction
     * "create_profile_screen/%02%03". Any other value is encoded by encodeForRoute after that
     * prefix.
     */
    operator fun invoke(uuid: String): Direction {
        // Placeholder, null and empty values are wrapped in %02..%03 markers
        val encoded = when {
            "{uuid}" == uuid -> "%02def%03" + encodeForRoute(uuid)
            uuid == null -> "%02null%03"
            uuid.isEmpty() -> "%02%03"
            else -> encodeForRoute(uuid)
        }
        return DialogDispatcher.direction("create_profile_screen/" + encoded)
    }

    /**
     * Delegates to the string overload, so both entry points encode the uuid the same way.
     */
    override operator fun invoke(navArgs: NavigationUniqueKey): Direction = invoke(navArgs.uuid)

    override val deepLinks: List<Nothing>
        get() = emptyList()

    override val style: DestinationStyle
        get() = StyleDefaults.DEFAULT

    /**
     * Throws unless the bundle is present and holds a "uuid" string, so the screen cannot open
     * without its key.
     */
    override fun argsFrom(bundle: Bundle?): NavigationUniqueKey {
        val uuid = if (bundle != null) ArgumentReader.STRING.read(bundle, "uuid") as String? else null
        if (uuid == null) {
            throw RuntimeException("'uuid' argument is mandatory, but was not present!")
        }
        return NavigationUniqueKey(uuid)
    }

    override val arguments
        get() = listOf(NavArgumentFactory.create("uuid", NavigationRouteBuilder(13)))

    @Composable
    override fun NavBackStackEntry.Content() {
        // If the dependency found is not a ScreenMarker, the cast throws ClassCastException while
        // composing.
        CreateProfileLayout(buildDependencies().require(ScreenMarker::class) as ScreenMarker)
    }

    override val baseRoute: String
        get() = "create_profile_screen"
}
