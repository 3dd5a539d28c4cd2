/*
 * Gives the legals screen's view model and actions their consent names.
 */
package consent

typealias ConsentViewModel = legals.screen.LegalsViewModel

typealias ConsentNavigator = legals.screen.LegalsActions
