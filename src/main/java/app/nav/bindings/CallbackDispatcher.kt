/*
 * Adapts one typed callback to an untyped (Any?) -> Unit. The kind fixed at construction picks a
 * branch in invoke, which casts or wraps the incoming result and then calls the callback with it.
 * Kinds 0 to 6 expect a NavResult and act only on NavResult.Value, while later kinds take the raw
 * result directly. A result that does not match the type a branch expects makes its cast throw.
 */
package app.nav.bindings

import androidx.navigation.NavOptionsBuilder
import com.ramcosta.composedestinations.navigation.DestinationsNavOptionsBuilder
import com.ramcosta.composedestinations.result.NavResult

class CallbackDispatcher(
    val kind: Int,
    val callback: Function1<*, *>
) : (Any?) -> Unit {
    /**
     * Both suppressions cover the casts below. The callback's parameter type is erased at run
     * time, so a callback declared for another type is not caught by the cast itself.
     */
    @Suppress("UNUSED_EXPRESSION", "UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        when (kind) {
            // Kinds 0, 2 and 4 act alike. A non-Value NavResult such as Canceled, or a Value
            // holding null, leaves the callback uncalled.
            0 -> {
                if (result is NavResult.Value<*>) {
                    val typed = result.value as legals.screen.PickResult?
                    if (typed != null) (callback as (legals.screen.PickResult) -> Unit)(typed)
                }
                Unit
            }
            // Kinds 1 and 3 call the callback for every Value, and that Value must hold a non-null
            // Boolean. A null value makes the cast throw.
            1 -> {
                if (result is NavResult.Value<*>) {
                    val typed = result.value as Boolean
                    (callback as (Boolean) -> Unit)(typed)
                }
                Unit
            }
            2 -> {
                if (result is NavResult.Value<*>) {
                    val typed = result.value as legals.screen.PickResult?
                    if (typed != null) (callback as (legals.screen.PickResult) -> Unit)(typed)
                }
                Unit
            }
            3 -> {
                if (result is NavResult.Value<*>) {
                    val typed = result.value as Boolean
                    (callback as (Boolean) -> Unit)(typed)
                }
                Unit
            }
            4 -> {
                if (result is NavResult.Value<*>) {
                    val typed = result.value as legals.screen.PickResult?
                    if (typed != null) (callback as (legals.screen.PickResult) -> Unit)(typed)
                }
                Unit
            }
            // Kinds 5 and 6 forward the Value's content without a cast, null included.
            5 -> {
                if (result is NavResult.Value<*>) {
                    (callback as (Any?) -> Unit)(result.value)
                }
                Unit
            }
            6 -> {
                if (result is NavResult.Value<*>) {
                    (callback as (Any?) -> Unit)(result.value)
                }
                Unit
            }
            // The text is parsed leniently: "2.5" reaches the callback as 2.5 and "abc" reaches it
            // as null. A result that is not a String throws.
            7 -> (callback as (Double?) -> Unit)((result as String).toDoubleOrNull())
            // Kinds 8 to 11 wrap the raw result in ValueUpdated. Only 9, 10 and 11 accept a null
            // result.
            8 -> (callback as (app.state.ValueUpdated<Boolean>) -> Unit)(
                app.state.ValueUpdated(result as Boolean)
            )
            9 -> (callback as (app.state.ValueUpdated<Long?>) -> Unit)(
                app.state.ValueUpdated(result as Long?)
            )
            10 -> (callback as (app.state.ValueUpdated<Double?>) -> Unit)(
                app.state.ValueUpdated(result as Double?)
            )
            11 -> (callback as (app.state.ValueUpdated<String?>) -> Unit)(
                app.state.ValueUpdated(result as String?)
            )
            12 -> (callback as (String) -> Unit)(result as String)
            13 -> (callback as (inputs.TextValue) -> Unit)(inputs.TextValue(result as String))
            14 -> (callback as (inputs.BooleanValue) -> Unit)(inputs.BooleanValue(result as Boolean))
            // Kind 15 wraps the raw NavOptionsBuilder, so the callback configures it through the
            // destinations builder type.
            15 -> (callback as (DestinationsNavOptionsBuilder) -> Unit)(
                DestinationsNavOptionsBuilder(result as NavOptionsBuilder)
            )
            16 -> (callback as (Boolean) -> Unit)(result as Boolean)
            17 -> (callback as (toggles.ToggleValue) -> Unit)(toggles.ToggleValue(result as Boolean))
            18 -> (callback as (flags.FlagValue) -> Unit)(flags.FlagValue(result as Boolean))
            19 -> (callback as (counters.IndexValue) -> Unit)(counters.IndexValue(result as Int))
            20 -> (callback as (counters.IndexValue) -> Unit)(counters.IndexValue(result as Int))
            21 -> (callback as (counters.CountValue) -> Unit)(counters.CountValue(result as Int))
            // Kinds 22 to 24, and any other kind (negative or above 24), pass a DialogResult
            // through unchanged.
            22 -> {
                (callback as (dialog.ui.DialogResult) -> Unit)(result as dialog.ui.DialogResult)
                Unit
            }
            23 -> {
                (callback as (dialog.ui.DialogResult) -> Unit)(result as dialog.ui.DialogResult)
                Unit
            }
            24 -> {
                (callback as (dialog.ui.DialogResult) -> Unit)(result as dialog.ui.DialogResult)
                Unit
            }
            else -> {
                (callback as (dialog.ui.DialogResult) -> Unit)(result as dialog.ui.DialogResult)
                Unit
            }
        }
    }
}
