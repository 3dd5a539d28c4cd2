package events

/** Why a photo was turned down. */
enum class AnalysisErrorType {
    MULTI_PEOPLE_DETECTED,
    NO_PEOPLE_DETECTED,
    NO_CONNECTION,
    RESHOT_GENERATION_FAIL,
}

/** The answer the user gave to an error. */
enum class ErrorTap {
    GOT_IT,
    TRY_AGAIN,
    CHANGE_PHOTO,
    CANCEL,
}

/** What a photo is for. */
enum class PhotoSourceType {
    GOOD_PHOTO_PROFILE,
}

data class PhotoSource(val type: PhotoSourceType)

/**
 * The user's face profile as analytics describes it, filled in as it is made: the good photos
 * chosen, the gender, then the profile the server made (its id, faces and images).
 */
data class ProfileSummary(
    val reshotsCount: Int?,
    val profileId: String? = null,
    val goodPhotosCount: Int? = null,
    val gender: String? = null,
    val facesCount: Int? = null,
    val profileImages: List<String>? = null,
)

/** The screen a paywall is opened from. */
enum class PaywallSubScreenSource {
    FIRST_PROFILE_CREATING,
    SESSION_START,
    SETTINGS,
    ANALYZE_PHOTO,
}
