package app.ui.common

object AppUiUtils {
    /** An analytics property name from a group and a key: ("user_sub", "id") gives "user_sub_id". */
    @JvmStatic
    fun joinIdentifier(prefix: String, name: String): String = prefix + "_" + name

    /** The user's avatar: the first letter of their name in a round badge. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun AvatarBadge(state: avatar.AvatarState) = app.ui.common.AvatarBadge(state)
}
