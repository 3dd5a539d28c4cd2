// Stand-in: kotlinx.coroutines' Flow under its minified name.
package k9

typealias d_2<T> = kotlinx.coroutines.flow.Flow<T>
