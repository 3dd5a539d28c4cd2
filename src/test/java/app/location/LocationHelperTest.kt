/*
 * Checks that LocationHelper returns the newest last known fix across the enabled providers, and
 * null when no location permission is granted or tracking is off. Each test starts with two
 * shadowed fixes, GPS at time 1000 and network at time 2000.
 */
package app.location

import android.Manifest
import android.location.Location
import android.location.LocationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import veltenix.app.App

@RunWith(RobolectricTestRunner::class)
class LocationHelperTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * Context and tracking flag are set directly on the helper before any lookup.
     */
    private val helper = LocationHelper().apply {
        context = app
        trackingEnabled = true
    }

    @Before
    fun fixes() {
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        for ((provider, time) in listOf(LocationManager.GPS_PROVIDER to 1_000L, LocationManager.NETWORK_PROVIDER to 2_000L)) {
            manager.setProviderEnabled(provider, true)
            manager.setLastKnownLocation(provider, Location(provider).apply { this.time = time })
        }
    }

    @Test
    fun newestFixWins() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // The network fix is newer (2000 against 1000), so it wins, and coarse permission is
        // enough to get it.
        assertEquals(LocationManager.NETWORK_PROVIDER, helper.getLastKnownLocation()?.provider)
    }

    @Test
    fun noPermissionOrTrackingOffGivesNull() {
        // Robolectric grants no permissions by default, so the first lookup returns null.
        assertNull(helper.getLastKnownLocation())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        helper.trackingEnabled = false
        // Fine permission is granted here, but with tracking off the result is still null.
        assertNull(helper.getLastKnownLocation())
    }
}
