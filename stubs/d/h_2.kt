// Stand-in: the activity library's ActivityResultLauncher of the photo picker under its minified name; a(request)
// launches it.
package d

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest

class h_2(private val launcher: ActivityResultLauncher<PickVisualMediaRequest>) {
    fun a(request: PickVisualMediaRequest) = launcher.launch(request)
}
