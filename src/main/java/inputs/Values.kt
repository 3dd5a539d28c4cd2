/*
 * These wrap a String and a Boolean as data-class values.
 */
package inputs

data class TextValue(val value: String)

data class BooleanValue(val value: Boolean)
