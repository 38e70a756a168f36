/*
 * Holds the charge settings screen's state: an optional error, loading and refresh flags, the
 * profile flag, a current value and the section model. The no-argument constructor gives the
 * starting screen. isSettingsEnabled combines the two loading flags. The static copy lets Java
 * callers replace chosen fields, selected by a bitmask.
 */
package app.charging4

import app.state5.ErrorInfo
import app.state5.Listener

/**
 * As a data class it compares by all seven fields, so two states with equal values are equal;
 * toString is overridden below.
 */
data class ChargeSettingsState(
    val error: ErrorInfo?,
    val isRefreshing: Boolean,
    val isChargingLoading: Boolean,
    val isCertificatesLoading: Boolean,
    val isInProfile: Boolean,
    val currentQuadaRia: String?,
    val chargeSettingsSection: ChargeSettingsSection
) : Listener {
    /** The screen before anything loaded: no error, nothing loading, every section hidden. */
    constructor() : this(null, false, false, false, false, null, ChargeSettingsSection())

    /**
     * Settings are off while charging or certificates load; refreshing and a present error do not
     * change it.
     */
    val isSettingsEnabled: Boolean
        get() = isChargingLoading.not() && isCertificatesLoading.not()

    /**
     * Example: mask 3 keeps error and isRefreshing from state and takes the other five arguments;
     * while bit 64 is clear, a null chargeSettingsSection throws NullPointerException at the !!.
     */
    companion object {
        /**
         * Java's static form of copy with a defaults mask: bit n set keeps the state's own value of parameter n.
         */
        @JvmStatic
        fun copy(
            state: ChargeSettingsState,
            error: ErrorInfo?,
            isRefreshing: Boolean,
            isChargingLoading: Boolean,
            isCertificatesLoading: Boolean,
            isInProfile: Boolean,
            currentQuadaRia: String?,
            chargeSettingsSection: ChargeSettingsSection?,
            mask: Int,
        ): ChargeSettingsState = state.copy(
            error = if ((mask and 1) != 0) state.error else error,
            isRefreshing = if ((mask and 2) != 0) state.isRefreshing else isRefreshing,
            isChargingLoading = if ((mask and 4) != 0) state.isChargingLoading else isChargingLoading,
            isCertificatesLoading = if ((mask and 8) != 0) state.isCertificatesLoading else isCertificatesLoading,
            isInProfile = if ((mask and 16) != 0) state.isInProfile else isInProfile,
            currentQuadaRia = if ((mask and 32) != 0) state.currentQuadaRia else currentQuadaRia,
            chargeSettingsSection = if ((mask and 64) != 0) state.chargeSettingsSection else chargeSettingsSection!!,
        )
    }

    /**
     * Prints the name State rather than ChargeSettingsState, with all seven fields in constructor
     * order.
     */
    override fun toString(): String =
        "State(error=$error, isRefreshing=$isRefreshing, isChargingLoading=$isChargingLoading, " +
            "isCertificatesLoading=$isCertificatesLoading, isInProfile=$isInProfile, " +
            "currentQuadaRia=$currentQuadaRia, chargeSettingsSection=$chargeSettingsSection)"
}
