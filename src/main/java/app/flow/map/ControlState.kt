package app.flow.map

import app.settings8.ViewMode
import app.state5.Listener
import app.ui9.StateUpdater

data class ControlState(
    val viewMode: ViewMode = ViewMode.Active,
    val subtitle: String = "",
    val description: String = "",
    val isLoading: Boolean = true,
    val isSwitchEnabled: Boolean = false,
    val isSwitchChecked: Boolean = false,
    val isSendingRequest: Boolean = false,
    val isNotifySilentLoading: Boolean = false,
    val isSilentLoading: Boolean = false,
    // Set once the screen has asked for the plans (VentilationViewModel.initialize).
    val isInitialized: Boolean = false,
) : Listener {

    /**
     * Java's form of the defaulted constructor (the control card preview): a bit set in
     * [defaultsMask] (1 viewMode, 2 subtitle, 4 description, 8 isLoading, 16 isSwitchEnabled, 32 ...
     * 512 isInitialized in field order) gives that field its default; an unset flag is false.
     */
    constructor(
        viewMode: ViewMode?,
        subtitle: String?,
        description: String?,
        isLoading: Boolean,
        isSwitchEnabled: Boolean,
        defaultsMask: Int,
    ) : this(
        viewMode = if (defaultsMask and 1 != 0 || viewMode == null) ViewMode.Active else viewMode,
        subtitle = if (defaultsMask and 2 != 0 || subtitle == null) "" else subtitle,
        description = if (defaultsMask and 4 != 0 || description == null) "" else description,
        isLoading = if (defaultsMask and 8 != 0) true else isLoading,
        isSwitchEnabled = defaultsMask and 16 == 0 && isSwitchEnabled,
    )
    companion object {
        /**
         * Java's form of copy (EventHandler's silent-loading update): a set bit of mask keeps that property's current
         * value (Kotlin's copy default), bits 0-8 in field order. The Java call passes no isNotifySilentLoading (bit 7)
         * nor isInitialized: both are kept.
         */
        @JvmStatic
        fun copy(
            state: ControlState, viewMode: ViewMode?, subtitle: String?, description: String?, isLoading: Boolean,
            isSwitchEnabled: Boolean, isSwitchChecked: Boolean, isSendingRequest: Boolean,
            isSilentLoading: Boolean, mask: Int,
        ): ControlState = state.copy(
            viewMode = if ((mask and 1) != 0) state.viewMode else viewMode!!,
            subtitle = if ((mask and 2) != 0) state.subtitle else subtitle!!,
            description = if ((mask and 4) != 0) state.description else description!!,
            isLoading = if ((mask and 8) != 0) state.isLoading else isLoading,
            isSwitchEnabled = if ((mask and 16) != 0) state.isSwitchEnabled else isSwitchEnabled,
            isSwitchChecked = if ((mask and 32) != 0) state.isSwitchChecked else isSwitchChecked,
            isSendingRequest = if ((mask and 64) != 0) state.isSendingRequest else isSendingRequest,
            isSilentLoading = if ((mask and 256) != 0) state.isSilentLoading else isSilentLoading,
        )
    }

    /**
     * Written by hand so the printed name is "State" rather than the class name.
     */
    override fun toString(): String =
        "State(viewMode=$viewMode, subtitle=$subtitle, description=$description, isLoading=$isLoading, " +
            "isSwitchEnabled=$isSwitchEnabled, isSwitchChecked=$isSwitchChecked, isSendingRequest=$isSendingRequest, " +
            "isNotifySilentLoading=$isNotifySilentLoading, isSilentLoading=$isSilentLoading)"
}
