package app.climate4

import app.measure.ClimateStatus
import app.settings8.ViewMode
import app.state5.Listener

/**
 * Defaults describe the first frame: loading on, switch off and disabled, Active view mode, no
 * target temperature.
 */
data class ViewState(
    val switchChecked: Boolean = false,
    val subtitle: String = "",
    val description: String = "",
    val isSwitchEnabled: Boolean = false,
    val isLoading: Boolean = true,
    val viewMode: ViewMode = ViewMode.Active,
    val isNotifySilentLoading: Boolean = false,
    val isSilentLoading: Boolean = false,
    val isFireAndForgetEnabled: Boolean = false,
    val targetTemperature: ClimateStatus? = null
) : Listener {
    /**
     * Overridden so logs print under the name State while listing every field.
     */
    override fun toString(): String =
        "State(switchChecked=$switchChecked, subtitle=$subtitle, description=$description, " +
            "isSwitchEnabled=$isSwitchEnabled, isLoading=$isLoading, viewMode=$viewMode, " +
            "isNotifySilentLoading=$isNotifySilentLoading, isSilentLoading=$isSilentLoading, " +
            "isFireAndForgetEnabled=$isFireAndForgetEnabled, targetTemperature=$targetTemperature)"

    /** The card's kind: loading first, then the capability's view mode. */
    val kind: ViewStateKind
        get() = when {
            isLoading -> ViewStateKind.LOADING
            viewMode == ViewMode.Active -> ViewStateKind.ACTIVE
            viewMode == ViewMode.NotDisplayed -> ViewStateKind.HIDDEN
            viewMode == ViewMode.DisabledByVehicle -> ViewStateKind.UNSUPPORTED
            else -> ViewStateKind.INACTIVE
        }

    // The card's names for the switch and its flags.
    val checked: Boolean get() = switchChecked
    val switchEnabled: Boolean get() = isSwitchEnabled
    val isUpdating: Boolean get() = isSilentLoading || isNotifySilentLoading
    val isSelected: Boolean get() = switchChecked
    val isHighlighted: Boolean get() = !isLoading && viewMode == ViewMode.Active

    companion object {
        /** A running climate card, for previews. */
        val preview = ViewState(switchChecked = true, isSwitchEnabled = true, isLoading = false)
    }
}
