/*
 * Builds one client per instance at construction and exposes it read-only.
 */
package vision

import concurrency.DispatchersProvider

class VisionHolder(
    private val coroutineDispatchersProvider: DispatchersProvider
) {
    val client = A8.h_2.c()
        .a(F8.d_2::class.java)
        .let { F8.a_2(it.a[F8.a_2.i] as F8.h_2, it.b) }
}
