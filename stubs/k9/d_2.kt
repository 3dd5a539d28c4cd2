// Stand-in: k9.d_2 is the minified name of kotlinx.coroutines' Flow.
package k9

typealias d_2<T> = kotlinx.coroutines.flow.Flow<T>
