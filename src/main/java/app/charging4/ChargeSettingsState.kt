package app.charging4

import app.state5.ErrorInfo
import app.state5.Listener

/**
 * toString is overridden so the label reads "State" instead of the class name.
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
     * Settings stay disabled while either charging or certificates are loading. isRefreshing does
     * not block them.
     */
    val isSettingsEnabled: Boolean
        get() = isChargingLoading.not() && isCertificatesLoading.not()

    override fun toString(): String =
        "State(error=$error, isRefreshing=$isRefreshing, isChargingLoading=$isChargingLoading, " +
            "isCertificatesLoading=$isCertificatesLoading, isInProfile=$isInProfile, " +
            "currentQuadaRia=$currentQuadaRia, chargeSettingsSection=$chargeSettingsSection)"
}
