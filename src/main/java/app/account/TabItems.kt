package app.account

import app.state5.Listener

/**
 * Defaults describe a screen still loading; null flags mean not yet known.
 */
data class TabItems(
    val isLoading: Boolean = true,
    val isFirstVisit: Boolean? = null,
    val requiredConsentRecheck: Boolean? = null,
    val loyaltyPoints: Int = 0,
    val loyaltyProgramTitle: String = ""
) : Listener {

    /**
     * The label reads "State" rather than the class name, matching the other state classes.
     */
    override fun toString(): String =
        "State(isLoading=$isLoading, isFirstVisit=$isFirstVisit, requiredConsentRecheck=$requiredConsentRecheck, " +
            "loyaltyPoints=$loyaltyPoints, loyaltyProgramTitle=$loyaltyProgramTitle)"
}
