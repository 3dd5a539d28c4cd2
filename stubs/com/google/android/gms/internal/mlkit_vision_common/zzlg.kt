// Stand-in: ML Kit vision-common's internal usage log (zzlg.zzb names the log); ML Kit is not served.
package com.google.android.gms.internal.mlkit_vision_common

class zzlg private constructor(@JvmField val name: String) {
    companion object {
        @JvmStatic
        fun zzb(name: String) = zzlg(name)
    }
}
