package app.ui10

import app.heating.ScreenState2
import app.settings8.ViewMode
import heating.BelroZoState
import heating.BelroZoStatus
import kotlin.time.Duration

/**
 * The auxiliary heating screen's state under the names the mode helpers (ModeScreens: withStatus, withFlag) give its
 * fields: the label is the state's subtitle, the description its description, and "active" its switch being on.
 */
typealias HeatingViewState = ScreenState2

val ScreenState2.labelText: String get() = subtitle
val ScreenState2.descriptionText: String get() = description
val ScreenState2.isActive: Boolean get() = isSwitchChecked

/** [ScreenState2.copy] under the mode helpers' field names. */
fun ScreenState2.copy(
    title: String = this.title,
    labelText: String = this.subtitle,
    descriptionText: String = this.description,
    isActive: Boolean = this.isSwitchChecked,
    isSwitchVisible: Boolean = this.isSwitchVisible,
    isSwitchEnabled: Boolean = this.isSwitchEnabled,
    isLoading: Boolean = this.isLoading,
    viewMode: ViewMode = this.viewMode,
): ScreenState2 = copy(
    title = title,
    subtitle = labelText,
    description = descriptionText,
    isSwitchChecked = isActive,
    isSwitchVisible = isSwitchVisible,
    isSwitchEnabled = isSwitchEnabled,
    isLoading = isLoading,
    viewMode = viewMode,
)

/** What the heater's state says about reaching the target temperature. */
object NumberSelection {
    /** Whether the heater is heating the cabin towards its target temperature (pre-heating or auxiliary heating). */
    fun isHeatingToTarget(state: BelroZoState): Boolean =
        state == BelroZoState.Preheating || state == BelroZoState.HeatingAuxiliary
}

/**
 * Whether the heater keeps the cabin at its target: it is heating and the time it estimated for reaching the target
 * has passed.
 */
fun BelroZoStatus.isMaintaining(): Boolean {
    val estimate = estimatedDateTimeToReachTargetTemperature ?: return false
    return NumberSelection.isHeatingToTarget(state) && !DateTimes.durationUntil(estimate).isPositive()
}

/** A time left that can be shown: more than nothing and finite. */
val Duration.isValid: Boolean get() = isPositive() && isFinite()
