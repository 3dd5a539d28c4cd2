/*
 * Checks NavArgsStore's two layers: an in-memory params map keyed by NavigationUniqueKey, and a
 * preferences store holding each Parcelable's parcel bytes as Base64 under the key's uuid string.
 * Params is a minimal Parcelable that writes only its name, so the stored parcel holds one string.
 * The tests read the stored bytes back by hand, reload through a creator after the map is cleared,
 * and check that saving with no preferences set throws IllegalStateException.
 */
package navigation

import android.os.Parcel
import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavArgsStoreTest {
    private class Params(val name: String) : InputParams {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
    }

    @Test
    fun saveKeepsTheParcelUnderTheUuidInTheAppsStore() {
        val key = NavigationUniqueKey("4f1c")
        NavArgsStore.save(key, Params("photo"))
        // The stored string is decoded and unmarshalled into a fresh parcel; setDataPosition(0)
        // rewinds it so readString reads from the start.
        val bytes = Base64.decode(NavArgsStore.preferences!!.getString("4f1c", null), Base64.NO_WRAP)
        val parcel = Parcel.obtain().apply { unmarshall(bytes, 0, bytes.size); setDataPosition(0) }
        assertEquals("photo", parcel.readString())
        assertEquals("photo", (NavArgsStore.params[key] as Params).name)
    }

    @Test
    fun savedParamsAreReadBackInANewProcess() {
        val key = NavigationUniqueKey("9a0e")
        NavArgsStore.save(key, Params("photo"))
        // Clearing the map leaves only the preferences copy, as after a process restart, so load
        // must rebuild the params from it with the creator.
        NavArgsStore.params.clear()
        val creator = object : android.os.Parcelable.Creator<Params> {
            override fun createFromParcel(source: Parcel) = Params(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Params>(size)
        }
        assertEquals("photo", NavArgsStore.load(key, creator).name)
    }

    @Test
    fun saveBeforeSetupFails() {
        val prefs = NavArgsStore.preferences
        // preferences is shared object state, so it is restored in finally; otherwise later tests
        // would be left with no store.
        NavArgsStore.preferences = null
        try {
            assertThrows(IllegalStateException::class.java) { NavArgsStore.save(NavigationUniqueKey("x"), Params("p")) }
        } finally {
            NavArgsStore.preferences = prefs
        }
    }
}
