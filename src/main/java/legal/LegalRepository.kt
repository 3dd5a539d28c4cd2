package legal

import android.app.Application
import android.content.Context
import consent.ConsentType
import javax.inject.Inject
import javax.inject.Singleton

/** The user's answer to a legal document. */
data class Consent(val type: ConsentType, val isAccepted: Boolean) {
    val granted: Boolean get() = isAccepted
}

/** The consents the user gave, kept on the device. */
@Singleton
class LegalRepository @Inject constructor(app: Application) {
    private val prefs = app.getSharedPreferences("legal_prefs", Context.MODE_PRIVATE)

    fun getConsent(type: ConsentType) = Consent(type, prefs.getBoolean(type.name, false))

    fun consentFor(type: ConsentType) = getConsent(type)

    fun setConsent(type: ConsentType, accepted: Boolean) = prefs.edit().putBoolean(type.name, accepted).apply()
}
