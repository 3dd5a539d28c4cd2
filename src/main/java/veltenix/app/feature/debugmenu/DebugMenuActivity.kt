/*
 * Opens the debug menu as a Hilt-injected activity. It draws edge to edge with a light status bar
 * style whose scrims are both transparent, then sets its Compose content from
 * WindowStyleOptions.content.
 */
package veltenix.app.feature.debugmenu

import veltenix.app.ui.BaseActivity
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class DebugMenuActivity : Hilt_DebugMenuActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                scrim = Color.TRANSPARENT,
                darkScrim = Color.TRANSPARENT
            )
        )
        setContent(content = WindowStyleOptions.content)
    }
}
