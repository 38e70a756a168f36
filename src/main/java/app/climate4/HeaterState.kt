package app.climate4

import app.climate6.HeaterSource
import app.climate6.SteeringWheelPosition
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
    // Also set by StateEmitter2 from the status: the steering wheel side and whether a start may be sent (not while
    // plugged in unless running without external power is allowed).
    val steeringWheelPosition: SteeringWheelPosition? = null,
    val canStart: Boolean = true,
    ): Listener {
    /**
     * Java's form of the defaulted constructor (the same shape as [ViewState]'s): a bit set in
     * [defaultsMask] (1 switchChecked, 2 subtitle, 4 description, 8 isSwitchEnabled, 16 isLoading,
     * 32 viewMode, 64 isNotifySilentLoading, 128 isSilentLoading, 256 targetTemperature,
     * 512 heaterSource, 1024 enableAirConditioningWithoutExternalPower) gives that field its
     * default; a field it neither passes nor defaults is empty.
     */
    constructor(
        switchChecked: Boolean,
        subtitle: String?,
        description: String?,
        isSwitchEnabled: Boolean,
        viewMode: ViewMode?,
        isNotifySilentLoading: Boolean,
        isSilentLoading: Boolean,
        defaultsMask: Int,
    ) : this(
        switchChecked = defaultsMask and 1 == 0 && switchChecked,
        subtitle = if (defaultsMask and 2 != 0 || subtitle == null) "" else subtitle,
        description = if (defaultsMask and 4 != 0 || description == null) "" else description,
        isSwitchEnabled = defaultsMask and 8 == 0 && isSwitchEnabled,
        isLoading = defaultsMask and 16 != 0,
        viewMode = if (defaultsMask and 32 != 0 || viewMode == null) ViewMode.Active else viewMode,
        isNotifySilentLoading = defaultsMask and 64 == 0 && isNotifySilentLoading,
        isSilentLoading = defaultsMask and 128 == 0 && isSilentLoading,
    )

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
