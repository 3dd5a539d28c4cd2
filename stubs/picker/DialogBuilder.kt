// Stand-in: activity's PickVisualMediaRequest builder (images only) under the name R8 gave it.
package picker

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

object DialogBuilder {
    fun build(): PickVisualMediaRequest = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
}
