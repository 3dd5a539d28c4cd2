// Stand-in: i2.E_2 is the minified name of Media3's Metadata: the entries a decoder read.
package i2

class E_2(vararg entries: Any) {
    @JvmField
    val a: List<Any> = entries.toList()
}
