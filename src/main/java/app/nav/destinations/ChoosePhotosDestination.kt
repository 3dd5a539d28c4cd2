/*
 * Registers the choose-photos screen as a navigation destination with one mandatory string
 * argument, uuid. Callers get a Direction from invoke, which encodes the uuid after the screen
 * prefix. On arrival, argsFrom reads the uuid back from the Bundle. Content then shows
 * ChoosePhotos with an EventHost taken from the back-stack entry's dependencies.
 */
package app.nav.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.choosephotos.ChoosePhotos
import app.choosephotos.EventHost
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import navigation.NavigationUniqueKey
import app.veltenix.dispatch.NavigationRouteBuilder
import app.util.ValueUtils
import destination.DestinationStyle
import destination.Direction
import destination.StyleDefaults
import direction.DialogDispatcher
import navargs.ArgumentReader
import navargs.NavArgumentFactory
import scope.NavBackStackEntry

object ChoosePhotosDestination : ScreenDestination<NavigationUniqueKey> {

    override val route: String = ValueUtils.concat("choose_photos_screen", "/{uuid}")

    /**
     * Example: an empty uuid takes the isEmpty branch and gives "choose_photos_screen/%02%03". An
     * ordinary value is passed through encodeForRoute and placed after the same fixed prefix,
     * which repeats baseRoute.
     */
    operator fun invoke(uuid: String): Direction {
        // Placeholder, null and empty values are wrapped in %02..%03 markers
        val encoded = when {
            "{uuid}" == uuid -> "%02def%03" + encodeForRoute(uuid)
            uuid == null -> "%02null%03"
            uuid.isEmpty() -> "%02%03"
            else -> encodeForRoute(uuid)
        }
        return DialogDispatcher.direction("choose_photos_screen/" + encoded)
    }

    override operator fun invoke(navArgs: NavigationUniqueKey): Direction = invoke(navArgs.uuid)

    override val deepLinks: List<Nothing>
        get() = emptyList()

    override val style: DestinationStyle
        get() = StyleDefaults.DEFAULT

    /**
     * A null bundle and a bundle without a "uuid" string both end in the RuntimeException, so a
     * missing key never yields a NavigationUniqueKey.
     */
    override fun argsFrom(bundle: Bundle?): NavigationUniqueKey {
        val uuid = if (bundle != null) ArgumentReader.STRING.read(bundle, "uuid") as String? else null
        if (uuid == null) {
            throw RuntimeException("'uuid' argument is mandatory, but was not present!")
        }
        return NavigationUniqueKey(uuid)
    }

    override val arguments
        get() = listOf(NavArgumentFactory.create("uuid", NavigationRouteBuilder(12)))

    @Composable
    override fun NavBackStackEntry.Content() {
        ChoosePhotos(buildDependencies().require(EventHost::class) as EventHost)
    }

    override val baseRoute: String
        get() = "choose_photos_screen"
}
