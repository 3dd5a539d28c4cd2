/*
 * Packs several deferred actions into one Function0, with kind picking the branch. The casts on
 * target and argument fix the types each kind needs, and a wrong type fails with
 * ClassCastException when invoked. Kinds 0 and 2 unregister a preferences listener, while 1, 4 and
 * 6 call target with a value. Kind 3 removes an item, and kind 5 and all others build and return a
 * result object.
 */
package app.remoteconfig

import android.content.SharedPreferences
import android.net.Uri
import app.choosephoto.ChooseBadPhotoViewModel
import app.choosephotos.ChoosePhotosSideEffect
import app.choosephotos.ChoosePhotosViewModel
import contract.OpenAnalyzePhoto

/**
 * Deferred action whose behaviour is selected by [kind]; [target] and [argument] are interpreted per kind.
 */
class ActionThunk(val kind: Int, val target: Any?, val argument: Any?) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> { (target as RemoteConfigPrefs).prefs.unregisterOnSharedPreferenceChangeListener(argument as PrefsChangeListener) }
        1 -> { (target as (Any?) -> Unit)(ValuesChanged(argument as List<Any?>)) }
        2 -> { (target as SharedPreferences).unregisterOnSharedPreferenceChangeListener(argument as PrefsChangeListener) }
        3 -> {
            val holder = argument as ItemHolder
            val current = holder.current
            val item = target as Item
            // Only an item other than the holder's current one is removed and its scope
            // invalidated. The scope may be null.
            if (item != current) {
                holder.items.removeAll(ItemPredicate(item, 1))
                holder.scope?.invalidate()
            }
            Unit
        }
        4 -> { (target as (Any?) -> Unit)(argument) }
        5 -> OpenAnalyzePhoto((argument as ChooseBadPhotoViewModel).inputParams.isOnboardingFlow, target as Uri)
        6 -> { (target as (Any?) -> Unit)(argument) }
        else -> {
            val params = (target as ChoosePhotosViewModel).inputParams
            ChoosePhotosSideEffect.TrainProfile(params, argument as ArrayList<Uri>)
        }
    }
}
