package app.charging4

import app.license.SubscriptionLicenseState
import app.settings8.ViewMode
import app.state5.ErrorInfo
import app.state5.Listener

data class ProfilesState(
    val profiles: List<QuadaRia2>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isSaving: Boolean,
    val warning: Warning?,
    val error: ErrorInfo?,
    val subscriptionLicenseState: SubscriptionLicenseState,
    val viewMode: ViewMode,
) : Listener {
    /** The screen before anything has loaded: no profiles, no flags, no message, the licence and view active. */
    constructor() : this(emptyList(), false, false, false, null, null, SubscriptionLicenseState.Active, ViewMode.Active)

    /**
     * Both flags are computed once at construction from viewMode, so copy() with a new viewMode
     * recomputes them.
     */
    val isLicensesView = viewMode == ViewMode.Licenses
    val isViewModeEnabled = viewMode.grantsFullAccess()

    /**
     * Labelled "State" and lists every constructor field, but not the two derived flags.
     */
    override fun toString(): String =
        "State(profiles=$profiles, isLoading=$isLoading, isRefreshing=$isRefreshing, isSaving=$isSaving, " +
            "warning=$warning, error=$error, subscriptionLicenseState=$subscriptionLicenseState, viewMode=$viewMode)"

    /** The profiles under the name the charging profiles screen lists them by. */
    val chargingProfiles: List<QuadaRia2> get() = profiles

    /** A profile row's title: the profile's name. */
    fun getTitle(profile: QuadaRia2): String = profile.name
}
