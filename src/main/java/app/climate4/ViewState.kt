package app.climate4

import app.measure.ClimateStatus
import app.settings8.ViewMode
import app.state5.Listener

/**
 * Defaults describe the first frame: loading on, switch off and disabled, Active view mode, no
 * target temperature.
 */
internal data class ViewState(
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
}
