package analytics

/** How the user can mend what went wrong. */
enum class FixType {
    BAD_PHOTO_FIX,
}

/** The fix an analytics error event offers. */
data class AnalysisErrorFix(val type: FixType)
