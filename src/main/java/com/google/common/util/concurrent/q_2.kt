package com.google.common.util.concurrent

import androidx.lifecycle.SavedStateHandle
import app.nav.destinations.GenderDestination
import navargs.safeArgsFrom
import veltenix.app.feature.createprofile.screens.gender.GenderInputParams

/**
 * App helpers (not Guava: R8 merged them into this package).
 */
object q_2 {
    /** Merges two property groups; either may be null (null only when both are). On a shared key, [next] wins. */
    @JvmStatic
    fun K(merged: Map<String, Any?>?, next: Map<String, Any?>?): Map<String, Any?>? = when {
        merged == null -> next
        next == null -> merged
        else -> merged + next
    }

    /** The gender screen's params. */
    @JvmStatic
    fun y(savedStateHandle: SavedStateHandle): GenderInputParams = savedStateHandle.safeArgsFrom(GenderDestination)
}
