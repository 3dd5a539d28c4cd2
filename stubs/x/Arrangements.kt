// Stand-in: x.k0_2, x.k_2 and x.i are the minified names of compose-foundation-layout's PaddingValues,
// Arrangement.Vertical and Arrangement.Horizontal.
package x

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues

typealias k0_2 = PaddingValues

typealias k_2 = Arrangement.Vertical

typealias i = Arrangement.Horizontal
