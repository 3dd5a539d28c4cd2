package avatar

/** The user's avatar: the name its initial is drawn from. */
data class AvatarState(val name: String)
