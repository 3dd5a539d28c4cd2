// Stand-in: U.D_2 is the minified name of Compose runtime's internal change-list Operations (a stack of
// operations with their int and object arguments). d/e are the int arguments and their count, f/g the object
// arguments and their count, h/i the masks of the arguments pushed for the top operation; Y() is that operation.
package U

class D_2(@JvmField var d: IntArray, @JvmField var f: Array<Any?>) {
    @JvmField var e = 0
    @JvmField var g = 0
    @JvmField var h = 0
    @JvmField var i = 0
    private val operations = ArrayList<Operation>()

    /** Pushes [operation] with room for its arguments; their masks start empty. */
    fun push(operation: Operation) {
        operations += operation
        e += operation.a
        g += operation.b
        h = 0
        i = 0
    }

    /** The top operation. */
    fun Y(): Operation = operations.last()

    /** An operation: it takes [a] int and [b] object arguments, named for messages. */
    open class Operation(@JvmField val a: Int, @JvmField val b: Int) {
        open fun b(index: Int): String = "IntParameter($index)"

        open fun c(index: Int): String = "ObjectParameter($index)"
    }
}
