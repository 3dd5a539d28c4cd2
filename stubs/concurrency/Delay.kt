// Stand-in: kotlinx.coroutines' delay under the package name R8 gave it.
package concurrency

suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
