package legals.nav

import config.ConfigProvider
import consent.ConsentType
import javax.inject.Inject

/**
 * Runs the legals flow's events and knows where its documents are.
 */
class LegalsNavController(
    @JvmField val linkProvider: LegalLinkProvider,
    private val onEvent: (Any) -> Unit,
) {
    fun dispatch(event: Any) = onEvent(event)
}

/** The address of each legal document, from the config key `<type>_url`. */
class LegalLinkProvider @Inject constructor(private val config: ConfigProvider) {
    fun getLink(type: ConsentType) = LegalLink(config.lookup(type.name.lowercase() + "_url").orEmpty())
}

data class LegalLink(@JvmField val url: String)
