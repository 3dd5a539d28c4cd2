package mapper

import events.ProfileSummary
import model.CreatedProfile
import navargs.toProfileImages

object AnalyticsLogger {
    /** [profile] as analytics describes it, with [reshotsCount] reshoots made with it. */
    fun toSummary(profile: CreatedProfile, reshotsCount: Int) = ProfileSummary(
        reshotsCount,
        profileId = profile.id,
        facesCount = profile.faces.size,
        profileImages = profile.images.toProfileImages(),
    )
}
