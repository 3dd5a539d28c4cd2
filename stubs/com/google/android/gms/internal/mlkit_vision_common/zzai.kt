// Stand-in: zzai is ML Kit's minified vision options (com.google.android.gms.internal.mlkit_vision_common, not served), built by
// zzae: it holds the log session id.
package com.google.android.gms.internal.mlkit_vision_common

data class zzai(val logSessionId: Int)
