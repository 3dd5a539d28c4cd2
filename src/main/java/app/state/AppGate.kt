package app.state

/**
 * Whether this app version may still be used or must be updated first.
 */
enum class ForceUpdateState { NOT_REQUIRED, REQUIRED }

/**
 * Whether the app is offered where the user is.
 */
enum class AppGeoStatus { AVAILABLE, UNAVAILABLE }
