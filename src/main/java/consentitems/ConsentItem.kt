package consentitems

import consent.ConsentType

/**
 * The user's answer to one legal document.
 */
data class ConsentItem(
    val type: ConsentType,
    val accepted: Boolean,
)
