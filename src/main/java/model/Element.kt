package model

import output.Writer

/**
 * A value that can hand out its current value and write itself to a [Writer].
 */
interface Element {
    fun value(): Any?

    fun writeTo(writer: Writer)
}
