/*
 * Adapts Android network callbacks to several owners, picking behavior by the integer type given
 * at construction. Type 0 updates an InternetConnectionChecker, type 1 toggles the offline flag of
 * an AmplitudeClient reached through a PrefDelegate, type 2 sends capability snapshots to a
 * CapabilityListener, and type 3 reports availability to an EventTracker. Each branch casts owner
 * to the class its type expects, so a mismatched owner throws ClassCastException.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import analytics.AmplitudeClient
import callbacks.ClientHolder
import constraints.CapabilityListener
import constraints.CapabilityPolicy
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import listeners.PrefDelegate
import logging.Logger
import networkstate.CapabilitySnapshot
import status.NetworkStatus
import tracking.EventTracker

/** Network callback; [type] selects which kind of [owner] it reports to. */
internal class NetworkCallbackHandler(
    private val owner: Any,
    private val type: Int,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        when (type) {
            0 -> {
                super.onAvailable(network)
                Logger.tag("DefaultNetworkChecker")
                Logger.d("onAvailable")
                val checker = owner as InternetConnectionChecker
                // The network is added to the set before the flag becomes true, so a later onLost
                // can remove it.
                checker.applicationScope.launch {
                    checker.networks.update { it + network }
                    checker._internetState.value = true
                }
            }

            1 -> {
                // When no holder is attached, the callback does nothing.
                val holder = (owner as PrefDelegate).callback as ClientHolder?
                if (holder != null) {
                    val client = holder.client as AmplitudeClient
                    client.logger.d("AndroidNetworkListener, onNetworkAvailable.")
                    client.config.offline = false
                    // Offline is cleared first, so the flush runs with the client marked online.
                    client.flush()
                }
            }

            // Availability is reported as true here; losses reach the tracker as false through the
            // else branch of onLost.
            3 -> {
                (owner as EventTracker).reportNetwork(network, true)
            }

            else -> {
                // Other types only call the base implementation.
                super.onAvailable(network)
            }
        }
    }

    override fun onLost(network: Network) {
        when (type) {
            0 -> {
                super.onLost(network)
                Logger.tag("DefaultNetworkChecker")
                Logger.d("onLost")
                val checker = owner as InternetConnectionChecker
                checker.applicationScope.launch {
                    // The device stays online while any tracked network remains: losing Wi-Fi with
                    // cellular still up leaves one entry, so the state stays true.
                    checker._internetState.value = checker.networks.updateAndGet { it - network }.isNotEmpty()
                }
            }

            1 -> {
                val holder = (owner as PrefDelegate).callback as ClientHolder?
                if (holder != null) {
                    val client = holder.client as AmplitudeClient
                    client.logger.d("AndroidNetworkListener, onNetworkUnavailable.")
                    client.config.offline = true
                }
            }

            // On loss, the status is reset and the listener gets a snapshot built from its
            // defaults rather than from live capabilities.
            2 -> {
                val instance = NetworkStatus.instance()
                instance.reset(CapabilityPolicy.DIAGNOSTICS_NOISY)
                val listener = owner as CapabilityListener
                listener.onCapabilities(CapabilityPolicy.fromDefaults(listener.defaults))
            }

            else -> {
                (owner as EventTracker).reportNetwork(network, false)
            }
        }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        when (type) {
            2 -> {
                val instance = NetworkStatus.instance()
                val diagnosticsNoisy = CapabilityPolicy.DIAGNOSTICS_NOISY
                instance.capabilitiesChanged(capabilities.toString(), diagnosticsNoisy)
                val isConnected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                val isValidated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                // Metered is the absence of NOT_METERED, while the roaming flag keeps the
                // NOT_ROAMING sense, so true there means not roaming.
                val isMetered = !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                val isNotRoaming = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)

                val capabilitySnapshot = CapabilitySnapshot(
                    isConnected, isValidated, isMetered,
                    isNotRoaming,
                )
                (owner as CapabilityListener).onCapabilities(capabilitySnapshot)
            }

            else -> {
                super.onCapabilitiesChanged(network, capabilities)
            }
        }
    }
}
