/*
 * State message carrying one new value of any type.
 */
package app.state

data class ValueUpdated<T>(
    val value: T
) : StateMessage
