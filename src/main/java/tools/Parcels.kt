package tools

import android.os.Parcel

/** A parcel holding [bytes] (as Parcel.marshall gave them), ready to be read from the start. */
fun parcelFromBytes(bytes: ByteArray): Parcel = Parcel.obtain().apply {
    unmarshall(bytes, 0, bytes.size)
    setDataPosition(0)
}
