// Stand-in: zzbh is ML Kit's minified builder of its common settings (com.google.android.gms.internal.mlkit_common, not served);
// it keeps the log session id it is given and builds a zzbl holding it.
package com.google.android.gms.internal.mlkit_common

class zzbh {
    private var logSessionId = 0

    fun zza(logSessionId: Int): zzbh {
        this.logSessionId = logSessionId
        return this
    }

    fun zzb(): zzbl = zzbl(logSessionId)
}
