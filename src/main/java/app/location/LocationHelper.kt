/*
 * Finds the device's most recent known location and hands out a lazily created Helper and an
 * English Geocoder, all built on the shared context field, which must hold an App before use.
 * getLastKnownLocation checks the tracking flag, then location permissions, then asks every
 * enabled provider for its last fix and keeps the newest.
 */
package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import permissions.PermissionUtils
import veltenix.app.App
import java.util.Locale

class LocationHelper {
    @JvmField
    var context: Any? = null
    @JvmField
    var helper: Any? = null
    @JvmField
    var fineOnly: Boolean = false
    @JvmField
    var trackingEnabled: Boolean = false

    @SuppressLint("MissingPermission")
    fun getLastKnownLocation(): Location? {
        if (!trackingEnabled) {
            return null
        }
        val context = context as App
        if (PermissionUtils.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED ||
            PermissionUtils.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED) {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                ?: return null

            val providers = try {
                manager.getProviders(true)
            } catch (e: Exception) {
                null
            } ?: return null

            val locations = ArrayList<Location>()
            // A failure on one provider is logged and skipped, so the remaining providers are
            // still asked.
            providers.forEach { provider ->
                val location = try {
                    manager.getLastKnownLocation(provider)
                } catch (e: SecurityException) {
                    LogcatLogger.trace("Failed to get most recent location")
                    null
                } catch (e: Exception) {
                    LogcatLogger.trace("Failed to get most recent location")
                    null
                }
                location?.let { locations.add(it) }
            }

            // Newest fix with a non-negative time; the first one wins on equal times.
            locations.filter { it.time > -1L }.maxByOrNull { it.time }?.let {
                return it
            }
        }
        return null
    }

    /**
     * Created on the first call and stored in helper, so later calls return that same instance.
     */
    fun getHelper(): Helper {
        if (helper == null) {
            helper = Helper(this)
        }
        return helper as Helper
    }

    companion object {
        @JvmStatic
        fun createGeocoder(locationHelper: LocationHelper): Geocoder {
            return Geocoder(locationHelper.context as App, Locale.ENGLISH)
        }
    }
}
