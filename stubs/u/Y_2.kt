// Facade: u.Y_2 is the minified name of Compose foundation's gestures Orientation.
package u

typealias Y_2 = androidx.compose.foundation.gestures.Orientation
