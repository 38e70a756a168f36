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
     * Java's default-mask form as the overview view model builds its start state (`new TabItems(31, false)`): a set
     * bit of [mask] gives that property its default; the one value passed is isNotEnrolled (bit 5), bits 0-4 are set.
     */
    constructor(mask: Int, isNotEnrolled: Boolean?) : this(
        isNotEnrolled = if ((mask and 32) != 0) null else isNotEnrolled,
    )

    /**
     * The label reads "State" rather than the class name, matching the other state classes.
     */
    override fun toString(): String =
        "State(isLoading=$isLoading, isFirstVisit=$isFirstVisit, requiredConsentRecheck=$requiredConsentRecheck, " +
            "loyaltyPoints=$loyaltyPoints, loyaltyProgramTitle=$loyaltyProgramTitle, isNotEnrolled=$isNotEnrolled, message=$message)"
}
