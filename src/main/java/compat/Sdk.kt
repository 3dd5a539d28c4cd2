package compat

import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast

/** Whether the device runs API [level] or later. */
@ChecksSdkIntAtLeast(parameter = 0)
fun isSdkAtLeast(level: Int): Boolean = Build.VERSION.SDK_INT >= level
