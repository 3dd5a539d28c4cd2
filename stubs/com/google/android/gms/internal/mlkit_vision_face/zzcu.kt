// Stand-in: zzcu is ML Kit's minified face-detection options (com.google.android.gms.internal.mlkit_vision_face, not served), built by
// zzcq: it holds the log session id.
package com.google.android.gms.internal.mlkit_vision_face

data class zzcu(val logSessionId: Int)
