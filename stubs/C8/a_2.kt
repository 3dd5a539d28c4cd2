// Stand-in: ML Kit's InputImage (C8.a_2) for an upright bitmap; ML Kit is not served.
package C8

import android.graphics.Bitmap

class a_2(@JvmField val bitmap: Bitmap)
