package app.core.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.get
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import dialog.ui.DialogResult
import dialogcontent.DialogContent
import directions.directionOf
import navargs.ArgumentReader
import navargs.NavArgumentBuilder
import navargs.navArgument
import navigation.NavigationUniqueKey
import navscope.NavBackStackEntry
import navspec.DestinationStyle
import navspec.DialogStyleType
import navspec.DialogStyles
import navspec.Direction
import results.ResultSinks

/**
 * Navigation destination that shows a dialog identified by its uuid.
 */
public object DialogDestination : NavigationDestination {
    const val ROUTE = "dialog/{uuid}"

    @JvmField
    val navType: DialogStyleType = DialogStyles.DEFAULT

    public operator fun invoke(uuid: String): Direction =
        directionOf(
            "dialog/" + when {
                // The literal placeholder text gets a fixed prefix before encoding. An empty uuid
                // maps to a fixed non-empty segment. This keeps both inputs distinct from a plain
                // encoded value.
                uuid == "{uuid}" -> "%02def%03" + encodeForRoute(uuid)
                uuid.isEmpty() -> "%02%03"
                else -> encodeForRoute(uuid)
            }
        )

    public operator fun invoke(navArgs: NavigationUniqueKey): Direction = invoke(navArgs.uuid)

    override val name = "dialog"
    override val route: String = ROUTE
    override val type: DestinationStyle = navType

    /**
     * StateUpdateFunction is declared as (Any?) -> Any?, so the cast to a builder lambda is
     * unchecked. Kind 0 sets the uuid type to string.
     */
    @Suppress("UNCHECKED_CAST")
    override val arguments
        get() = listOf(navArgument("uuid", StateUpdateFunction(0) as NavArgumentBuilder.() -> Unit))

    override val deepLinks: List<Nothing> get() = emptyList()

    override fun parseArguments(bundle: Bundle?): NavigationUniqueKey {
        // A null bundle and an absent uuid both reach the RuntimeException below.
        val uuid = if (bundle != null) ArgumentReader.STRING.get(bundle, "uuid") as String? else null
        if (uuid == null) {
            throw RuntimeException("'uuid' argument is mandatory, but was not present!")
        }
        return NavigationUniqueKey(uuid)
    }

    @Composable
    public override fun NavBackStackEntry.Content() {
        val destinationKey = resolveDestinationKey()
        val navController = resolveNavController()
        val resultSink = ResultSinks.resultSink(
            navController,
            DialogResult::class.java,
            destination,
        )
        DialogContent(destinationKey, resultSink)
        // The nav host ends a screen's enter transition only while that screen is the top entry: a screen this dialog
        // covered before its transition ended would stay STARTED once the dialog closes, and not read the answer (it
        // comes on resume). Its transition ends when the dialog leaves.
        DisposableEffect(navController) {
            onDispose {
                navController.currentBackStackEntry?.takeIf { it.destination is ComposeNavigator.Destination }
                    ?.let { navController.navigatorProvider[ComposeNavigator::class].onTransitionComplete(it) }
            }
        }
    }
}
