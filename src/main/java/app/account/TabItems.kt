package app.account

import app.state5.Listener

/**
 * Defaults describe a screen still loading; null flags mean not yet known.
 */
data class TabItems @JvmOverloads constructor(
    val isLoading: Boolean = true,
    val isFirstVisit: Boolean? = null,
    val requiredConsentRecheck: Boolean? = null,
    val loyaltyPoints: Int = 0,
    val loyaltyProgramTitle: String = "",
    val isNotEnrolled: Boolean? = null,
    val message: String? = null,
) : Listener {

    /**
     * The label reads "State" rather than the class name, matching the other state classes.
     */
    override fun toString(): String =
        "State(isLoading=$isLoading, isFirstVisit=$isFirstVisit, requiredConsentRecheck=$requiredConsentRecheck, " +
            "loyaltyPoints=$loyaltyPoints, loyaltyProgramTitle=$loyaltyProgramTitle, isNotEnrolled=$isNotEnrolled, message=$message)"
}
