package app.dispatch5

import app.state5.Listener

/**
 * UI state for the coverage screen; the text fields hold already localized strings.
 */
data class CoverageState(
    val isChecked: Boolean,
    val isSupportedCountry: Boolean,
    val isSeeCoverageEnabled: Boolean,
    val body: String,
    val description: String,
    val title: String,
    val paymentDescription: String,
) : Listener {
    /**
     * Labels itself "State" rather than the class name.
     */
    override fun toString(): String =
        "State(isChecked=$isChecked, isSupportedCountry=$isSupportedCountry, isSeeCoverageEnabled=$isSeeCoverageEnabled, body=$body, description=$description, title=$title, paymentDescription=$paymentDescription)"

    /** The "Show coverage" button of the consent screen can be used ([isSeeCoverageEnabled]). */
    val isButtonEnabled: Boolean get() = isSeeCoverageEnabled
}
