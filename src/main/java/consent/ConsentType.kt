package consent

/**
 * The legal documents the user is asked to accept.
 */
enum class ConsentType {
    TERMS_AND_CONDITIONS,
    PRIVACY_POLICY,
    PRIVACY_POLICY_EMBEDDINGS,
}
