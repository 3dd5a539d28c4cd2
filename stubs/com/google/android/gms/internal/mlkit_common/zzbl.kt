// Stand-in: zzbl is ML Kit's minified common settings (com.google.android.gms.internal.mlkit_common, not served), built by
// zzbh: it holds the log session id.
package com.google.android.gms.internal.mlkit_common

data class zzbl(val logSessionId: Int)
