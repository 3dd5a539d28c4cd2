// Stand-in: M1.* are the minified names of DataStore's internal read states (androidx.datastore:datastore-core
// State, ReadException, Final, Data, UnInitialized), which are internal to the library and cannot be used.
// The smallest classes with the members TransformCollector reads: a = the exception or the value.
package M1

/** A DataStore read state. */
sealed class E_2<T>

/** Reading the data failed with [a]. */
class i<T>(@JvmField val a: Throwable) : E_2<T>()

/** The store was closed with [a]. */
class h_2<T>(@JvmField val a: Throwable) : E_2<T>()

/** The data [a] was read. */
class b_2<T>(@JvmField val a: T) : E_2<T>()

/** Nothing was read yet. */
object F_2 : E_2<Nothing>()
