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

    companion object {
        /**
         * Java's static form of copy with a defaults mask: bit n set keeps the state's own value of parameter n.
         */
        @JvmStatic
        fun copy(
            state: ProfilesState,
            profiles: List<QuadaRia2>?,
            isLoading: Boolean,
            isRefreshing: Boolean,
            isSaving: Boolean,
            warning: Warning?,
            error: ErrorInfo?,
            subscriptionLicenseState: SubscriptionLicenseState?,
            viewMode: ViewMode?,
            mask: Int,
        ): ProfilesState = state.copy(
            profiles = if ((mask and 1) != 0) state.profiles else profiles!!,
            isLoading = if ((mask and 2) != 0) state.isLoading else isLoading,
            isRefreshing = if ((mask and 4) != 0) state.isRefreshing else isRefreshing,
            isSaving = if ((mask and 8) != 0) state.isSaving else isSaving,
            warning = if ((mask and 16) != 0) state.warning else warning,
            error = if ((mask and 32) != 0) state.error else error,
            subscriptionLicenseState = if ((mask and 64) != 0) state.subscriptionLicenseState else subscriptionLicenseState!!,
            viewMode = if ((mask and 128) != 0) state.viewMode else viewMode!!,
        )
    }

    /** The profiles under the name the charging profiles screen lists them by. */
    val chargingProfiles: List<QuadaRia2> get() = profiles

    /** A profile row's title: the profile's name. */
    fun getTitle(profile: QuadaRia2): String = profile.name
}
