/*
 * Internal data class pairing ForceUpdateState with AppGeoStatus and compared field by field.
 */
package app.state

internal data class AppState(
    val forceUpdateState: ForceUpdateState,
    val appGeoStatus: AppGeoStatus
)
