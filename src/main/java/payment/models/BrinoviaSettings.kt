package payment.models

import kotlinx.serialization.Serializable

/**
 * What the payment form widget needs after an init request: the card brands it offers, the
 * authorization token and API address of the session, and whether the provider runs in test or
 * live mode (the widget reads the mode by its ordinal: 1 is live).
 */
@Serializable
data class BrinoviaSettings(
    val brands: List<String>,
    val authorizationToken: String,
    val apiUrl: String,
    val mode: Mode,
) {
    enum class Mode { TEST, LIVE }
}
