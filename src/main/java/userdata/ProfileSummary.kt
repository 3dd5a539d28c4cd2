package userdata

import kotlinx.serialization.Serializable

/** A profile of the user, as the "profile" user property lists it. */
@Serializable
data class ProfileSummary(val id: String)
