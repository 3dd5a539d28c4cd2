package mapping

import profile.Gender

object GenderMapping {
    /** The gender as analytics names it. */
    fun toAnalyticsGender(gender: Gender): String = gender.name.lowercase()
}
