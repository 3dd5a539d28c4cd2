/*
 * A FlowCollector wrapper that passes each value to `downstream` after one filter, mapping or
 * unwrapping step chosen by `caseIndex`. Because `caseIndex` is fixed at construction, one
 * instance applies the same step to every value it collects. Each branch casts the value to the
 * type it expects, so a value of another type throws before anything is emitted. Filter branches
 * drop values, mapping branches emit a derived value, and `emit` suspends until `downstream.emit`
 * returns.
 */
package app.flow

import app.util.firstProductId
import com.android.billingclient.api.Purchase
import billing.BillingStatus
import billing.BillingUnavailable
import consentitems.ConsentItem
import consent.ConsentType
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import billing.PurchaseDetails

@Suppress("UNCHECKED_CAST")
class TransformCollector(val downstream: FlowCollector<Any?>, val caseIndex: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val state = value as PhotoAnalysisState
                // Only loaded or empty states get through; every other state is dropped.
                if (state is PhotoAnalysisLoaded || state is PhotoAnalysisEmpty) {
                    downstream.emit(value)
                }
            }
            1 -> {
                val state = value as PhotoAnalysisState
                // Every state becomes `Unit`, so downstream learns that something arrived but not
                // what.
                downstream.emit(Unit)
            }
            2 -> {
                // Two subtypes rethrow their held throwable, one emits its payload, a fourth
                // raises IllegalStateException, and any other subtype raises
                // NoWhenBranchMatchedException.
                val state = value as M1.E_2<*>
                if (state is M1.i<*>) {
                                    throw state.a
                                }
                if (state is M1.h_2<*>) {
                                    throw state.a
                                }
                if (state is M1.b_2<*>) {
                                    downstream.emit(state.a)
                                    // Without this return, an emitted payload would still fall
                                    // through to the final throw.
                                    return
                                }
                if (state is M1.F_2) {
                                    throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                                }
                throw NoWhenBranchMatchedException()
            }
            3-> {
                val state = value as String?
                // Only non-blank strings pass
                val secondaryState = if (state != null) (!state.isBlank()) else false
                // For example, null, "" and "  " are dropped, while " a" passes untrimmed because
                // the original value is emitted.
                if (secondaryState) {
                                    downstream.emit(value)
                                }
            }
            4 -> {
                // Only `true` passes. A null value fails the cast to non-null Boolean.
                val state = value as Boolean
                val secondaryState = if (state == true) (true) else false
                if (secondaryState) {
                                    downstream.emit(value)
                                }
            }
            5 -> {
                val state = value as Boolean
                val secondaryState = if (state == true) (true) else false
                if (secondaryState) {
                                    downstream.emit(value)
                                }
            }
            6 -> {
// MAPPING
                val state = value as List<Purchase>
                // Each purchase maps to one PurchaseDetails, keeping list order. An empty list
                // emits an empty list.
                downstream.emit(state.map { p ->

                val productId: String = p.firstProductId()

                val autoRenewing: Boolean = p.isAutoRenewing

                val purchaseToken: String = p.purchaseToken
                 PurchaseDetails(productId, purchaseToken, autoRenewing) } as Any)
            }
            7 -> {
                val state = value as M3.j_2
                // A new list is emitted holding only the `M3.c_2` elements of `state.a`, in their
                // original order.
                downstream.emit(state.a.filterIsInstance<M3.c_2>() as Any)
            }
            8 -> {
                val state = value as BillingStatus
                // A Boolean is emitted for every status, so this branch never drops values.
                val secondaryState = if (state !is BillingUnavailable) { (true) } else { false }
                downstream.emit(secondaryState)
            }
            9 -> {
                val state = value as String?
                // Only non-blank strings pass
                val secondaryState = if (state != null) (!state.isBlank()) else false
                if (secondaryState) {
                                    downstream.emit(value)
                                }
            }
            10-> {
                val state = value as Boolean
                val secondaryState = if (state == true) (true) else false
                if (secondaryState) {
                                    downstream.emit(value)
                                }
            }
            11 -> {
                val state = value as List<ConsentItem>
                // True when a terms or privacy consent is still not accepted
                val secondaryState = state.any { it.type in arrayOf(ConsentType.TERMS_AND_CONDITIONS, ConsentType.PRIVACY_POLICY) && !it.accepted }
                // An empty list emits false. An unaccepted item of another consent type alone also
                // gives false.
                downstream.emit(secondaryState)
            }
            12 -> {
                val state = value as Boolean
                val secondaryState = if (state == true) (true) else false
                if (secondaryState) {
                                    downstream.emit(value)
                                }
            }
            13 -> {
// MAPPING
                val state = value as l0.f_2
                val packedValue = state.a
                // The unspecified size maps to the original size; sizes below half a pixel map to nothing
                val mappedState: v4.g_2? = if (packedValue == 9205357640488583168L) {
                                    v4.g_2.c
                                } else {
                                    k4.x_2.b
                                    // Both sides must reach half a pixel. For example, width 99.6
                                    // with height 0.4 maps to null and nothing is emitted, while
                                    // width 99.6 with height 50.2 becomes 100 by 50 through
                                    // roundToInt.
                                    if (l0.f_2.d(packedValue) >= 0.5 && l0.f_2.b(packedValue) >= 0.5) {
                                        val width = l0.f_2.d(packedValue)
                                        // roundToInt throws on NaN and clamps infinity, so those
                                        // values take `v4.b_2.b` instead.
                                        val widthDimension = if (!width.isInfinite() && !width.isNaN()) v4.a_2(l0.f_2.d(packedValue).roundToInt()) else v4.b_2.b
                                        val height = l0.f_2.b(packedValue)
                                        val heightDimension = if (!height.isInfinite() && !height.isNaN()) v4.a_2(l0.f_2.b(packedValue).roundToInt()) else v4.b_2.b
                                        v4.g_2(widthDimension, heightDimension)
                                    } else { null }
                                }
                // A null result means the value is dropped, not forwarded.
                when (mappedState != null) {
                    true -> downstream.emit(mappedState)
                    false -> { /* Purposefully left blank */  }
                }
            }
            14 -> {
// MAPPING
                val state = value as Z0.a_2
                val packedValue = state.a
                k4.x_2.b
                // Nothing is emitted when `Z0.a_2.k` holds. Otherwise each side takes the `h` or
                // `g` value when `d` or `c` holds, and `v4.b_2.b` when it does not.
                val mappedState: v4.g_2? = if (!Z0.a_2.k(packedValue)) v4.g_2(if (Z0.a_2.d(packedValue)) v4.a_2(Z0.a_2.h(packedValue)) else v4.b_2.b, if (Z0.a_2.c(packedValue)) v4.a_2(Z0.a_2.g(packedValue)) else v4.b_2.b) else null
                when (mappedState != null) {
                    true -> downstream.emit(mappedState)
                    false -> { /* Purposefully left blank */  }
                }
            }
            15 -> {
                val state = value
                // There is no cast here, so any non-null value of any type passes unchanged and
                // only null is dropped.
                val secondaryState = if (state != null) (true) else false
                when (secondaryState) {
                    true -> downstream.emit(value)
                    false -> { /* Purposefully left blank */  }
                }
            }
            else -> {
                // Only `true` passes, as in the other Boolean branches.
                val state = value as Boolean
                val secondaryState = if (state == true) (true) else false
                if (secondaryState) {
                                    downstream.emit(value)
                                }
            }
        }
    }
}
