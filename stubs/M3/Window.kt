// Stand-in: M3.j_2 and M3.c_2 are the minified names of androidx.window's WindowLayoutInfo and FoldingFeature.
// c_2 is the real FoldingFeature; j_2 wraps the real WindowLayoutInfo and hands on its display features as a.
package M3

import androidx.window.layout.DisplayFeature
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo

typealias c_2 = FoldingFeature

class j_2(info: WindowLayoutInfo) {
    @JvmField
    val a: List<DisplayFeature> = info.displayFeatures
}
