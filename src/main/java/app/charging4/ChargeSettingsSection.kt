/*
 * Holds the display state of the charge settings: battery care mode, charge limit, cable lock,
 * reduced current and two further values. Most settings pair a value with loading, enabled and
 * visible flags, but reduced current has no visible flag. Every field has a default, so a
 * no-argument instance is blank.
 */
package app.charging4

data class ChargeSettingsSection(
    val isBatteryCareMode: Boolean = false,
    val isBatteryCareModeLoading: Boolean = false,
    val isBatteryCareModeEnabled: Boolean = false,
    val isBatteryCareModeVisible: Boolean = false,
    val chargeLimit: String = "",
    val isChargeLimitVisible: Boolean = false,
    val isChargeLimitLoading: Boolean = false,
    val isChargeLimitEnabled: Boolean = false,
    val isCableLock: Boolean = false,
    val isCableLockLoading: Boolean = false,
    val isCableLockEnabled: Boolean = false,
    val isCableLockVisible: Boolean = false,
    val isReducedCurrent: Boolean = false,
    val isReducedCurrentLoading: Boolean = false,
    val isReducedCurrentEnabled: Boolean = false,
    /** The charging profile's value, kept with plug-and-charge's when an error replaces the section. */
    val quadaRia: String = "",
    val lanveZo: String = "",
    val isLanveZoVisible: Boolean = false,
)
