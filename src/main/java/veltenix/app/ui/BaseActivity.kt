package veltenix.app.ui

import androidx.activity.ComponentActivity

/** The base of the app's activities besides the main one. */
open class BaseActivity : ComponentActivity()
