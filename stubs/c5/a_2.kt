// Stand-in: c5.a_2 is the minified name of Amplitude's BaseEvent (the Amplitude SDK is not served): an event
// with its type (L), ids, time, properties, device, location, revenue, plan (D) and ingestion metadata (E).
package c5

class a_2 {
    @JvmField var L: String? = null
    @JvmField var a: String? = null
    @JvmField var b: String? = null
    @JvmField var c: Long? = null
    @JvmField var d: Long? = null
    @JvmField var e: Long? = null
    @JvmField var f: String? = null
    @JvmField var g: Double? = null
    @JvmField var h: Double? = null
    @JvmField var i: String? = null
    @JvmField var k: String? = null
    @JvmField var l: String? = null
    @JvmField var m: String? = null
    @JvmField var n: String? = null
    @JvmField var o: String? = null
    @JvmField var p: String? = null
    @JvmField var q: String? = null
    @JvmField var r: String? = null
    @JvmField var s: String? = null
    @JvmField var t: String? = null
    @JvmField var u: String? = null
    @JvmField var v: String? = null
    @JvmField var w: String? = null
    @JvmField var x: String? = null
    @JvmField var y: String? = null
    @JvmField var z: String? = null
    @JvmField var A: String? = null
    @JvmField var B: String? = null
    @JvmField var C: String? = null
    @JvmField var D: b4.h_2? = null
    @JvmField var E: b4.c_2? = null
    @JvmField var F: Double? = null
    @JvmField var G: Double? = null
    @JvmField var H: Int? = null
    @JvmField var I: String? = null
    @JvmField var J: String? = null
    @JvmField var K: String? = null
    @JvmField var M: MutableMap<String, Any?>? = null
    @JvmField var N: MutableMap<String, Any?>? = null
    @JvmField var O: MutableMap<String, Any?>? = null
    @JvmField var P: MutableMap<String, Any?>? = null
}
