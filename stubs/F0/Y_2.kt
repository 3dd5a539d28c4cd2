// Stand-in: F0.Y_2 (kind 6) is the R8-merged lambda of compose-foundation's lazy grid that works out the column
// sizes from the padding, the [columns] and the spacing; LazyVerticalGrid works them out from these columns.
package F0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells

class Y_2(padding: PaddingValues, columns: GridCells, spacing: Arrangement.Horizontal, kind: Int) : GridCells by columns
