/*
 * Extends NavigationEvent with no members; both invokers cast values to it.
 */
package app.veltenix.dispatch;

import navigation.NavigationEvent;

public interface ScreenMarker extends NavigationEvent {}
