/*
 * Declares the app's navigation graph tree. NavGraph is a minimal NavGraphSpec that indexes its
 * destinations by route. NavGraphs builds one graph for each area and nests them all under root,
 * which owns no destinations and starts at the core graph. The nav host in MainActivity runs root.
 */
package veltenix.app.ui

import app.core.navigation.DialogDestination
import app.core.navigation.StartPointDestination
import app.nav.destinations.ChoosePhotosDestination
import app.nav.destinations.CreateProfileDestination
import app.nav.destinations.CreateProfileStartDestination
import app.nav.destinations.GenderDestination
import app.navigation.ReshootsScreenDestination
import app.navigation.VeltenixScreenDestination
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import legals.screen.LegalsFeatureModule
import onboarding.OnboardingDestination
import app.settings.SettingsScreenDestination
import paywall.Paywall01Destination
import paywall.PaywallStartDestination
import app.navigation.ChooseBadPhotoScreenDestination
import app.navigation.ChooseFacesScreenDestination
import app.navigation.DorbeTiaScreenDestination

/** A graph of destinations, entered at [startRoute]. */
class NavGraph(
    override val route: String,
    override val startRoute: Route,
    destinations: List<DestinationSpec<*>>,
    override val nestedNavGraphs: List<NavGraphSpec> = emptyList(),
) : NavGraphSpec {
    /**
     * associateBy keeps the last destination for a repeated route, so two destinations sharing a
     * route would leave only one reachable.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = destinations.associateBy { it.route }
}

/** Every destination of the app, by area. */
object NavGraphs {
    /**
     * Each graph's start route is one of its own destinations.
     */
    val core = NavGraph("core", StartPointDestination, listOf(StartPointDestination, DialogDestination, OnboardingDestination,
        SettingsScreenDestination))

    val createProfile = NavGraph(
        "createprofile",
        CreateProfileStartDestination,
        listOf(CreateProfileStartDestination, ChoosePhotosDestination, GenderDestination, CreateProfileDestination),
    )

    val paywall = NavGraph("paywall", PaywallStartDestination, listOf(PaywallStartDestination, Paywall01Destination))

    val veltenix = NavGraph("veltenix", ReshootsScreenDestination, listOf(ReshootsScreenDestination, VeltenixScreenDestination))

    val reshootFlow = NavGraph(
        "reshoot_flow",
        ChooseBadPhotoScreenDestination,
        listOf(ChooseBadPhotoScreenDestination, DorbeTiaScreenDestination, ChooseFacesScreenDestination),
    )

    /**
     * Object properties initialise from top to bottom, so root must stay below the graphs it
     * lists; moved above them, it would capture nulls. Its start route is the core graph itself,
     * which is allowed because a NavGraphSpec is a Route.
     */
    val root = NavGraph("root", core, emptyList(), listOf(core, LegalsFeatureModule.INSTANCE, createProfile, paywall,
        reshootFlow, veltenix))
}
