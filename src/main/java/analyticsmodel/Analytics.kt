/*
 * Defines what an analytics event can carry and flattens it into the map that every sink receives.
 * Screen names, photo sources, errors, error taps and fixes are written as lower-case enum names
 * under snake_case keys. A field left null adds no key, so the map holds only what the caller set.
 */
package analyticsmodel

import analytics.AnalysisErrorFix
import events.ErrorTap
import events.PhotoSource
import events.ProfileSummary
import veltenix.app.core.models.analytics.UserPhotoFace

/** The screens that analytics tells apart. */
enum class ScreenName {
    /**
     * Sinks receive each constant's name in lower case under "screen". Renaming a constant
     * therefore changes the logged value, for example ONBOARDING_BLINK_FREE_PHOTOS_SCREEN becomes
     * onboarding_blink_free_photos_screen.
     */
    ONBOARDING_BLINK_FREE_PHOTOS_SCREEN,
    ONBOARDING_BEST_FACIAL_EXPRESSIONS_SCREEN,
    ONBOARDING_PERFECT_GROUP_PHOTOS_SCREEN,
    SELECT_GOOD_PHOTOS_SCREEN,
    SELECT_GENDER_SCREEN,
    PROFILE_CREATING_SCREEN,
    RESHOOT_SCREEN,
    RESHOOTS_SCREEN,
    SELECT_BAD_PHOTO_SCREEN,
    ONBOARDING_SELECT_BAD_PHOTO_SCREEN,
    ANALYZING_PHOTO_SCREEN,
    CHOOSE_FACES_SCREEN,
    ANALYZING_CHOOSE_FACE_SCREEN,
    RESHOT_SCREEN,
    MAIN_SCREEN,
}

/** The screen an event happened on. */
data class ChooseFaceScreenInfo(val screen: ScreenName)

/** A reshoot as analytics describes it: its id, how many samples it has and the one chosen. */
data class ReshotData(val reshotId: String, val samplesCount: Int, val sampleIndex: Int?)

/** What an analytics event carries. */
data class AnalyticsParams(
    val screen: ChooseFaceScreenInfo? = null,
    val photoSource: PhotoSource? = null,
    val profile: ProfileSummary? = null,
    val error: Enum<*>? = null,
    val errorTap: ErrorTap? = null,
    val message: String? = null,
    val reshot: ReshotData? = null,
    val face: UserPhotoFace? = null,
    val fix: AnalysisErrorFix? = null,
) {
    /**
     * Builds a fresh map on each call. Inside profile, reshot and face, each optional part is
     * added or skipped on its own. An AnalyticsParams with no fields set gives an empty map.
     * Example: screen SELECT_GENDER_SCREEN with message "hi" gives {screen=select_gender_screen,
     * message=hi}.
     */
    fun toMap(): Map<String, Any> = buildMap {
        screen?.let { put("screen", it.screen.name.lowercase()) }
        photoSource?.let { put("photo_source", it.type.name.lowercase()) }
        profile?.let { p ->
            p.reshotsCount?.let { put("reshots_count", it) }
            p.profileId?.let { put("profile_id", it) }
            p.goodPhotosCount?.let { put("good_photos_count", it) }
            p.gender?.let { put("gender", it) }
            p.facesCount?.let { put("faces_count", it) }
            // The image list becomes one comma-joined value, so [a, b] is logged as "a,b".
            p.profileImages?.let { put("profile_images", it.joinToString(",")) }
        }
        // error accepts any enum, so different error types share the error_reason key. Only the
        // constant's lower-cased name is sent, not its type.
        error?.let { put("error_reason", it.name.lowercase()) }
        errorTap?.let { put("error_tap", it.name.lowercase()) }
        message?.let { put("message", it) }
        reshot?.let { r ->
            put("reshot_id", r.reshotId)
            put("samples_count", r.samplesCount)
            // The sample index is optional, while reshot_id and samples_count are always written
            // whenever reshot is set.
            r.sampleIndex?.let { put("sample_index", it) }
        }
        face?.let { f ->
            put("face_count", f.faceCount)
            f.selectedFaceCount?.let { put("selected_face_count", it) }
        }
        fix?.let { put("error_fix", it.type.name.lowercase()) }
    }
}
