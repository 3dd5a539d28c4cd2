// Stand-in: zzcq is ML Kit's minified builder of its face-detection options (com.google.android.gms.internal.mlkit_vision_face, not served);
// it keeps the log session id it is given and builds a zzcu holding it.
package com.google.android.gms.internal.mlkit_vision_face

class zzcq {
    private var logSessionId = 0

    fun zza(logSessionId: Int): zzcq {
        this.logSessionId = logSessionId
        return this
    }

    fun zzb(): zzcu = zzcu(logSessionId)
}
