package repository

/** A change of the user's reshoots that is not a reshoot itself. */
sealed class ReshootEvent {
    data class Deleted(val id: String) : ReshootEvent()

    object AllDeleted : ReshootEvent()
}
