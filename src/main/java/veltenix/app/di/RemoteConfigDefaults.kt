package veltenix.app.di

/**
 * The remote config's in-app defaults: every key the app reads. A `paywall_*` key names the paywall type shown
 * at its point of the app (an unknown or empty value shows none); a `*_url` key is the address of a legal document.
 */
val remoteConfigDefaults = mapOf(
    "paywall_session_start" to "regular",
    "paywall_analyze_photo" to "trial",
    "paywall_first_profile_creating" to "trial",
    "terms_and_conditions_url" to "https://veltenix.example/terms",
    "privacy_policy_url" to "https://veltenix.example/privacy",
    "privacy_policy_embeddings_url" to "https://veltenix.example/privacy#embeddings",
)
