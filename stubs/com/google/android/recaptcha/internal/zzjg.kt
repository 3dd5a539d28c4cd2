// Stand-in: zzjg is the protobuf-lite CodedOutputStream shaded into reCAPTCHA under a minified name (not served);
// zzx gives the varint size of a signed int32 (10 bytes when negative) by handing on to protobuf-javalite.
package com.google.android.recaptcha.internal

import com.google.protobuf.CodedOutputStream

object zzjg {
    @JvmStatic
    fun zzx(value: Int): Int = CodedOutputStream.computeInt32SizeNoTag(value)
}
