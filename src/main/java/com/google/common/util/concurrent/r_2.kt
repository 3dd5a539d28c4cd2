package com.google.common.util.concurrent

/**
 * App helpers (not Guava: R8 merged them into this package).
 */
object r_2 {
    /** While [enabled], system back runs [onBack] instead of leaving the screen. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun a(enabled: Boolean, onBack: () -> Unit) = androidx.activity.compose.BackHandler(enabled, onBack)

    /** A property group of one entry, or null (no group) when the value is null. */
    @JvmStatic
    fun K(key: String, value: Any?): Map<String, Any?>? = value?.let { mapOf(key to it) }
}
