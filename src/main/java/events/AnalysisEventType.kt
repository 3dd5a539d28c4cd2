package events

/**
 * The analytics events. Each backend logs the constant's name lowercased (GENDER_TAP as gender_tap),
 * so a name keeps to Firebase's rule: at most 40 characters of A-Z, 0-9 and _.
 */
enum class AnalysisEventType {
    SCREEN_BACK_TAP,
    SCREEN_FIX_TAP,
    SCREEN_PLUS_TAP,
    GENDER_TAP,
    CANCEL_PHOTO_TAP,
    USER_PHOTO_ANALYZING_START,
    SCREEN_VIEW,
    SCREEN_EXIT,
    SCREEN_CONTINUE_TAP,
    GOOD_PHOTOS_SELECTED,
    PHOTO_ANALYSIS_ERROR,
    ERROR_TAP,
    RESHOT_GENERATE_START,
    PROFILE_READY,
    PROFILE_CREATING_ERROR,
    DELETE_ALL_CANCEL_TAP,
    DOTS_TAP,
    ORIGINAL_PHOTO_TAP,
    PHOTO_SHARE_TAP,
    SCREEN_CLOSE_TAP,
    RESHOOTS_LOADING_ERROR,
    FACES_DETECTED,
    PICK_FACE_TAP,
    RESHOT_GENERATE_ERROR,
}
