/*
 * Tracks whether the device has an internet-capable Wi-Fi or cellular network, so callers can fail
 * early when it has none. At construction, a coroutine in the application scope registers a type-0
 * NetworkCallbackHandler. That handler adds or removes entries in networks and sets
 * _internetState, and checkInternet only reads that state.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import veltenix.app.App
import veltenix.app.core.network.exception.VeltenixNoInternetException
import scope.ApplicationScope

internal class InternetConnectionChecker(
    private val app: App,
    val applicationScope: ApplicationScope,
) {

    /**
     * Starts as null, meaning no callback has reported yet.
     */
    val _internetState = MutableStateFlow<Boolean?>(null)

    /** The networks up now: losing one of Wi-Fi and cellular leaves the device online. */
    val networks = MutableStateFlow(emptySet<Network>())

    init {
        applicationScope.launch {
            val networkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()
            val instance = app.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
            instance.registerNetworkCallback(
                networkRequest,
                NetworkCallbackHandler(this@InternetConnectionChecker, 0),
            )
        }
    }

    /**
     * StateFlow.first returns the current value at once, so a call made before any callback
     * arrives sees null and throws.
     */
    suspend fun checkInternet() {
        // An unknown state (null) counts as no connection as well.
        if (_internetState.first() != true) {
            throw VeltenixNoInternetException(0)
        }
    }
}
