package clients

import com.amplitude.android.Amplitude

/**
 * Holds the app's Amplitude client; AmplitudeTracker reaches it only through withClient.
 */
class AmplitudeClientHolder(private val client: Amplitude) {
    suspend fun withClient(block: Amplitude.() -> Unit) {
        client.block()
    }
}
