// Stand-in: the minified names of Compose foundation's lazy staggered grid item info (j_2) and its measured item
// (t_2), whose packed offset p holds x in the high and y in the low 32 bits.
package z

interface j_2

open class t_2(@JvmField val p: Long) : j_2
