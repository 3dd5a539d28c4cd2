/*
 * Holds a single Boolean as a data-class value.
 */
package flags

data class FlagValue(val value: Boolean)
