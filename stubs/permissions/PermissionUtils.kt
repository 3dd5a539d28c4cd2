// Stand-in: permissions.PermissionUtils is a minified name of androidx.core's permission check; this
// facade hands on to ContextCompat.checkSelfPermission.
package permissions

import android.content.Context
import androidx.core.content.ContextCompat

object PermissionUtils {
    /** PERMISSION_GRANTED or PERMISSION_DENIED for this app's process. */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
