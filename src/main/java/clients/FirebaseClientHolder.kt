/*
 * Hands the FirebaseAnalytics instance to a caller's block.
 */
package clients

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Holds the app's FirebaseAnalytics instance.
 */
class FirebaseClientHolder(val holder: FirebaseAnalytics) {
    suspend fun withAnalytics(block: (FirebaseAnalytics) -> Unit) {
        // The block runs at once in the calling coroutine.
        block(holder)
    }
}
