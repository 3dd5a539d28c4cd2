/*
 * Keeps navigation parameters per key in an in-memory map and also stores them in
 * SharedPreferences as Base64 text of a marshalled Parcel, so load can rebuild them when the map
 * lacks the key. The preferences field must be assigned before save or load is called, otherwise
 * checkNotNull throws.
 */
package navigation

import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import logging.Logger

object NavArgsStore {
    val params = HashMap<NavigationUniqueKey, InputParams>()
    var preferences: SharedPreferences? = null

    fun save(
        key: NavigationUniqueKey,
        inputParams: InputParams
    ) {
        val sharedPreferences = checkNotNull(preferences) {
            "sharedPreferences shouldn't be null. Call setup() before"
        }
        // The map is filled first, so the value stays loadable from memory even if parceling or
        // writing fails afterwards.
        params[key] = inputParams
        val marshalledParcel = sharedPreferences.edit().apply {
            val parcel = Parcel.obtain()
            inputParams.writeToParcel(parcel, 0)
            val bytes = parcel.marshall()
            parcel.recycle()
            val value = Base64.encodeToString(bytes, Base64.NO_WRAP)
            putString(key.uuid, value)
        }
        marshalledParcel.commit()
        Logger.instance.apply {
            log("value saved with key = ${key.uuid}")
        }
    }

    /**
     * The params saved under [key]: from memory, else from the preferences (after a new process).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : InputParams> load(key: NavigationUniqueKey, creator: Parcelable.Creator<T>): T {
        params[key]?.let { return it as T }
        val sharedPreferences = checkNotNull(preferences) {
            "sharedPreferences shouldn't be null. Call setup() before"
        }
        val value = checkNotNull(sharedPreferences.getString(key.uuid, null)) {
            "value for key = $key doesn't exist"
        }
        val bytes = Base64.decode(value, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        // unmarshall leaves the position at the end, so it is rewound for createFromParcel to read
        // from the start.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also {
            parcel.recycle()
            params[key] = it
        }
    }
}
