// Stand-in: x.l0_2 is the minified name of Compose's PaddingValuesImpl (internal); this is a
// PaddingValues that hands on to the one it wraps.
package x

import androidx.compose.foundation.layout.PaddingValues

class l0_2(values: PaddingValues) : PaddingValues by values
