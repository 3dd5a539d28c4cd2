/*
 * Declares a subtype of NavigationEvent that adds no members of its own.
 */
package legals.nav;

import navigation.NavigationEvent;

public interface LegalsNavigator extends NavigationEvent {}
