// Stand-in: the activity library's PickVisualMediaRequest builder under its minified name: f() asks for images.
package D8

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

object c_2 {
    fun f(): PickVisualMediaRequest = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
}
