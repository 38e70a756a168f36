package app.charging.ui2

import app.state5.ErrorInfo
import app.state5.Listener
import departure.DeparturePlan

data class ChargeSettingsState(
    val error: ErrorInfo? = null,
    val targetTemperature: String = "",
    val minChargeLevel: Int = 0,
    val minChargeLevelText: String = "",
    val minChargeLevelSetting: Int = 0,
    val isMinChargeLevelSaving: Boolean = false,
    val isTargetTemperatureSaving: Boolean = false,
    val isMinChargeLevelBottomSheetVisible: Boolean = false,
) : Listener {
    /**
     * Java's form of the defaulted constructor: a bit set in [defaultsMask] (1 error,
     * 2 targetTemperature, 4 minChargeLevel) gives that field its default; the fields it does not
     * pass keep theirs.
     */
    constructor(initialError: ErrorInfo?, targetTemperature: String?, minChargeLevel: Int, defaultsMask: Int) : this(
        error = if (defaultsMask and 1 != 0) null else initialError,
        targetTemperature = if (defaultsMask and 2 != 0 || targetTemperature == null) "" else targetTemperature,
        minChargeLevel = if (defaultsMask and 4 != 0) 0 else minChargeLevel,
    )

    /**
     * Labels the output "State" rather than the class name.
     */
    override fun toString(): String =
        "State(error=" + error + ", targetTemperature=" + targetTemperature +
            ", minChargeLevel=" + minChargeLevel + ", minChargeLevelText=" + minChargeLevelText +
            ", minChargeLevelSetting=" + minChargeLevelSetting + ", isMinChargeLevelSaving=" + isMinChargeLevelSaving +
            ", isTargetTemperatureSaving=" + isTargetTemperatureSaving +
            ", isMinChargeLevelBottomSheetVisible=" + isMinChargeLevelBottomSheetVisible + ")"

    companion object {
		/**
		 * Bounds are taken from the valid timer id range of the departure plan, so this range
		 * follows it if it changes.
		 */
		val rangeStart: Int = DeparturePlan.validTimerIdRange.first
		val rangeEnd: Int = DeparturePlan.validTimerIdRange.last
		/**
		 * Holds the same bounds as that range, inclusive at both ends.
		 */
		val range: IntRange = rangeStart..rangeEnd

		/**
		 * The minimum charge level slider's range in percent; with the planner's four steps between
		 * the ends it stops every 20 percent (0, 20, ..., 100).
		 */
		val minChargeLevelRange: ClosedFloatingPointRange<Float> = 0f..100f
	}
}
