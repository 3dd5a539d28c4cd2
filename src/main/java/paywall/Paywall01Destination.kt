/*
 * Describes the paywall screen destination, whose route carries one uuid path argument. invoke
 * turns a uuid string or a NavigationUniqueKey into a Direction with that argument encoded into
 * the path, and fromBundle rebuilds the key from the navigation arguments. The style must be
 * assigned to runtimeStyle before it is read, and Content renders Paywall01Screen.
 */
package paywall

import F0.N0_2
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import navigation.NavigationUniqueKey
import screens.Paywall01Screen
import styles.RuntimeStyle
import app.createprofile.paywall.PaywallViewModel

object Paywall01Destination : VeltenixSession {
    var runtimeStyle: RuntimeStyle? = null

    override val route: String = "paywall01_screen/{uuid}"

    override val name: String = "paywall01_screen"

    operator fun invoke(uuid: String): Direction {
        // Marks default and empty values before encoding the argument into the path
        return Direction(
            "paywall01_screen/" + when {
                "{uuid}" == uuid -> "%02def%03" + encodeForRoute(uuid)
                // For example, invoke("") yields "paywall01_screen/%02%03", which keeps the path
                // segment from being empty.
                uuid.isEmpty() -> "%02%03"
                else -> encodeForRoute(uuid)
            }
        )
    }

    /**
     * Delegates to the string overload, so a key and its uuid give the same Direction.
     */
    operator fun invoke(navArgs: NavigationUniqueKey): Direction {
        return invoke(
            uuid = navArgs.uuid,
        )
    }

    override val deepLinks: List<Nothing>
        get() = emptyList()

    override val arguments
        get() = listOf(
            p3.g_2.d("uuid") { type = p3.S_2.e },
        )

    override val style: DestinationStyle
        get() = runtimeStyle ?: throw IllegalStateException("For annotated Composables with `style = DestinationStyle.Runtime`, you need to explicitly set the style before calling `DestinationsNavHost`")

    @Composable
    override fun N0_2.Content() {
        Paywall01Screen(w0().b(PaywallViewModel::class) as PaywallViewModel)
    }

    override fun fromBundle(bundle: Bundle?): NavigationUniqueKey {
        val uuid = bundle?.let { p3.S_2.e.a(it, "uuid") as String? }
        // A null bundle and a missing uuid both end here with the same exception.
        if (uuid == null) throw RuntimeException("'uuid' argument is mandatory, but was not present!")
        return NavigationUniqueKey(
            uuid = uuid,
        )
    }
}
