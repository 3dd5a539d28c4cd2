package photoitems

/** What the face check found in a photo. */
sealed interface PhotoStatus

/** Not checked yet. */
object Pending : PhotoStatus

/** Exactly one face: a photo a profile can be made from. */
object GoodPhoto : PhotoStatus

/** Any other number of faces. */
data class FacesFound(val count: Int) : PhotoStatus
