// Stand-in: activity's launcher of the system photo picker (androidx.activity ActivityResultLauncher) under the
// name R8 gave it.
package launcher

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest

typealias Navigator = ActivityResultLauncher<PickVisualMediaRequest>
