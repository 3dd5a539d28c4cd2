package app.state2

/**
 * Equality covers both fields, so a change in either yields an unequal state.
 */
internal data class AppState(
    val forceUpdateState: ForceUpdateState,
    val appGeoStatus: AppGeoStatus
)
