package ui.actions

import navigation.Navigator

/**
 * [NavigationSession] that holds the app's [Navigator].
 */
class NavigatorConfig(val navigator: Navigator) : NavigationSession
