package mapping

import events.ProfileSummary
import mapper.AnalyticsLogger
import model.CreatedProfile

/** The profile as analytics describes it, with the number of reshoots made of it. */
fun CreatedProfile.toProfileSummary(reshotsCount: Int): ProfileSummary = AnalyticsLogger.toSummary(this, reshotsCount)
