/*
 * Wraps a single Boolean value in an immutable data class.
 */
package toggles

data class ToggleValue(val value: Boolean)
