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
    @JvmField val isSilentLoading: Boolean = false,
    val isFireAndForgetEnabled: Boolean = false,
    val targetTemperature: ClimateStatus? = null
) : Listener {
    /**
     * Java's form of the defaulted constructor (the reset on a version change): a bit set in
     * [defaultsMask] (1 switchChecked, 2 subtitle, 4 description, 8 isSwitchEnabled, 16 isLoading,
     * 32 viewMode, 64 isNotifySilentLoading, 128 isSilentLoading, 256 isFireAndForgetEnabled,
     * 512 targetTemperature) gives that field its default; a field it neither passes nor defaults
     * is empty.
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

        /**
         * Java's copy with a defaults mask (StateEmitter): a bit set in [mask] (1 switchChecked, 2 subtitle,
         * 4 description, 8 isSwitchEnabled, 16 isLoading, 32 viewMode, 64 isNotifySilentLoading, 128 isSilentLoading,
         * 256 isFireAndForgetEnabled, 512 targetTemperature) keeps [state]'s field; a clear bit takes the value given.
         */
        @JvmStatic
        fun copy(
            state: ViewState,
            switchChecked: Boolean,
            subtitle: String?,
            description: String?,
            isSwitchEnabled: Boolean,
            isLoading: Boolean,
            viewMode: ViewMode?,
            isNotifySilentLoading: Boolean,
            isSilentLoading: Boolean,
            isFireAndForgetEnabled: Boolean,
            targetTemperature: ClimateStatus?,
            mask: Int,
        ): ViewState = state.copy(
            switchChecked = if (mask and 1 != 0) state.switchChecked else switchChecked,
            subtitle = if (mask and 2 != 0 || subtitle == null) state.subtitle else subtitle,
            description = if (mask and 4 != 0 || description == null) state.description else description,
            isSwitchEnabled = if (mask and 8 != 0) state.isSwitchEnabled else isSwitchEnabled,
            isLoading = if (mask and 16 != 0) state.isLoading else isLoading,
            viewMode = if (mask and 32 != 0 || viewMode == null) state.viewMode else viewMode,
            isNotifySilentLoading = if (mask and 64 != 0) state.isNotifySilentLoading else isNotifySilentLoading,
            isSilentLoading = if (mask and 128 != 0) state.isSilentLoading else isSilentLoading,
            isFireAndForgetEnabled = if (mask and 256 != 0) state.isFireAndForgetEnabled else isFireAndForgetEnabled,
            targetTemperature = if (mask and 512 != 0) state.targetTemperature else targetTemperature,
        )
    }
}
