/*
 * Wraps one Boolean, which FlagToggle reads as the switch's checked state.
 */
package toggles

data class BooleanFlag(val value: Boolean)
