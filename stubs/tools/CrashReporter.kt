// Stand-in: the crash reporting service (not served). It logs each non-fatal it is given and keeps them.
package tools

import android.util.Log

class CrashReporter {
    val recorded = mutableListOf<Throwable>()

    /** Records the non-fatal [throwable]. */
    fun a(throwable: Throwable) {
        Log.e("CrashReporter", "non-fatal", throwable)
        recorded += throwable
    }

    companion object {
        val instance = CrashReporter()
    }
}

fun crashReporter(): CrashReporter = CrashReporter.instance
