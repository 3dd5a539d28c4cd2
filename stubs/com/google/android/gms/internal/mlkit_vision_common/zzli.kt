// Stand-in: ML Kit vision-common's internal usage report of an input image; without ML Kit (not served)
// there is nowhere to report to, so it records nothing.
package com.google.android.gms.internal.mlkit_vision_common

object zzli {
    @JvmStatic
    fun zza(log: zzlg, format: Int, source: Int, startMillis: Long, height: Int, width: Int, bytes: Int, rotation: Int) {
    }
}
