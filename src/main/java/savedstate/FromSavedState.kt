package savedstate

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import navigation.InputParams
import navigation.NavArgsStore
import navigation.NavigationUniqueKey

/** The params saved for this screen under the uuid in its arguments. */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : InputParams> SavedStateHandle.fromSavedState(): T = NavArgsStore.load(
    NavigationUniqueKey(get<String>("uuid") ?: throw RuntimeException("'uuid' argument is mandatory, but was not present!")),
    T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>,
)
