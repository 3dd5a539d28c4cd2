package prefs

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * One value of a SharedPreferences file, read and written under [key]; [default] is read while the
 * key is absent.
 */
class PrefDelegate<T>(
    val prefs: SharedPreferences,
    val key: String,
    private val default: T,
) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    fun read(): T = if (prefs.contains(key)) prefs.all[key] as T else default

    fun write(value: T) {
        prefs.edit().apply {
            when (value) {
                null -> remove(key)
                is Long -> putLong(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                is String -> putString(key, value)
                else -> throw IllegalArgumentException("Unsupported preference type: ${value!!::class}")
            }
        }.apply()
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = read()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = write(value)

    /**
     * The current value first, then the value after each change of this key (or clear()).
     */
    @Suppress("UNCHECKED_CAST")
    fun asFlow(): Flow<T> {
        val self = this as PrefDelegate<Any?>
        val changedKeys = callbackFlow<Any?> { watchPreferences(prefs) }
        val ownKey = flow { changedKeys.collect(PrefFlow(this, self, 0)) }
        return flow<Any?> { ownKey.onStart { firstLoadTrigger() }.collect(PrefFlow(this, self, 1)) } as Flow<T>
    }
}
