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

    companion object {
        /**
         * Java's form of copy (AccountViewModel): the two booleans are the support and button flags, which are
         * replaced; a null text keeps its current value. The mask of the rebuilt call is not used: its caller
         * names the fields it replaces (the two booleans and the title).
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copy(
            state: CoverageState, isSupportedCountry: Boolean, isSeeCoverageEnabled: Boolean, body: String?,
            title: String?, description: String?, paymentDescription: String?, mask: Int,
        ): CoverageState = state.copy(
            isSupportedCountry = isSupportedCountry,
            isSeeCoverageEnabled = isSeeCoverageEnabled,
            body = body ?: state.body,
            title = title ?: state.title,
            description = description ?: state.description,
            paymentDescription = paymentDescription ?: state.paymentDescription,
        )
    }

    /** The "Show coverage" button of the consent screen can be used ([isSeeCoverageEnabled]). */
    val isButtonEnabled: Boolean get() = isSeeCoverageEnabled
}
