// Stand-in: kotlinx.coroutines' Flow under the name the app's collector uses.
package flows

typealias SourceFlow<T> = kotlinx.coroutines.flow.Flow<T>
