package app.climate4

import app.climate6.HeaterSource
import app.measure.ClimateStatus
import app.settings8.ViewMode
import app.state5.Listener

/**
 * Defaults describe a screen still loading: switch off and disabled, texts empty, optional climate
 * values null.
 */
data class HeaterState constructor(
    val switchChecked: Boolean = false,
    val subtitle: String = "",
    val description: String = "",
    val isSwitchEnabled: Boolean = false,
    val isLoading:Boolean=true,
    val viewMode: ViewMode= ViewMode.Active,
    val isNotifySilentLoading: Boolean = false,
    val isSilentLoading:Boolean= false,
    val targetTemperature: ClimateStatus? =null,
    val heaterSource: HeaterSource? =null,
    val enableAirConditioningWithoutExternalPower:Boolean?=null,
    ): Listener {
    /**
     * Lists every field by name so logged states can be compared field by field.
     */
    override fun toString(): String =
        "State(switchChecked=$switchChecked, subtitle=$subtitle, description=$description, " +
            "isSwitchEnabled=$isSwitchEnabled, isLoading=$isLoading, viewMode=$viewMode, " +
            "isNotifySilentLoading=$isNotifySilentLoading, isSilentLoading=$isSilentLoading, " +
            "targetTemperature=$targetTemperature, heaterSource=$heaterSource, " +
            "enableAirConditioningWithoutExternalPower=$enableAirConditioningWithoutExternalPower)"
}
