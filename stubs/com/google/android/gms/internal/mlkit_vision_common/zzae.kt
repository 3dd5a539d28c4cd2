// Stand-in: zzae is ML Kit's minified builder of its vision options (com.google.android.gms.internal.mlkit_vision_common, not served);
// it keeps the log session id it is given and builds a zzai holding it.
package com.google.android.gms.internal.mlkit_vision_common

class zzae {
    private var logSessionId = 0

    fun zza(logSessionId: Int): zzae {
        this.logSessionId = logSessionId
        return this
    }

    fun zzb(): zzai = zzai(logSessionId)
}
