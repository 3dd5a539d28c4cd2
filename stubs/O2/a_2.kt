// Stand-in: O2.a_2 is the minified name of Media3's MetadataInputBuffer; e is its data.
package O2

import java.nio.ByteBuffer

open class a_2(@JvmField var e: ByteBuffer? = null)
