package app.charging4

import mvvm.UiState
import app.settings8.ViewMode

/**
 * Starts in loading mode with no battery data; chargingState is an empty string until set.
 */
data class ChargingUiState(
    val battery: Battery? = null,
    val chargingState: String = "",
    val isCharging: Boolean = false,
    val isLoading: Boolean = true,
    val viewMode: app.settings8.ViewMode = app.settings8.ViewMode.Active,
    val quabeNex: QuabeNex2? = null,
    val isNotifySilentLoading: Boolean = false,
    val isSilentLoading: Boolean = false
) : UiState {
    /**
     * Java's form of the defaulted constructor (isLoading not passed): a bit set in [defaultsMask]
     * (1 battery, 2 chargingState, 4 isCharging, 8 isLoading, 16 viewMode, 32 quabeNex,
     * 64 isNotifySilentLoading, 128 isSilentLoading) gives that field its default; an unset
     * isLoading is false.
     */
    constructor(
        battery: Battery?,
        chargingState: String?,
        isCharging: Boolean,
        viewMode: app.settings8.ViewMode?,
        quabeNex: QuabeNex2?,
        isNotifySilentLoading: Boolean,
        isSilentLoading: Boolean,
        defaultsMask: Int,
    ) : this(
        battery = if (defaultsMask and 1 != 0) null else battery,
        chargingState = if (defaultsMask and 2 != 0 || chargingState == null) "" else chargingState,
        isCharging = defaultsMask and 4 == 0 && isCharging,
        isLoading = defaultsMask and 8 != 0,
        viewMode = if (defaultsMask and 16 != 0 || viewMode == null) app.settings8.ViewMode.Active else viewMode,
        quabeNex = if (defaultsMask and 32 != 0) null else quabeNex,
        isNotifySilentLoading = defaultsMask and 64 == 0 && isNotifySilentLoading,
        isSilentLoading = defaultsMask and 128 == 0 && isSilentLoading,
    )

    /**
     * Prints every field by name so state changes can be compared in logs.
     */
    override fun toString(): String =
        "State(battery=$battery, chargingState=$chargingState, isCharging=$isCharging, isLoading=$isLoading, " +
            "viewMode=$viewMode, quabeNex=$quabeNex, isNotifySilentLoading=$isNotifySilentLoading, " +
            "isSilentLoading=$isSilentLoading)"

    /**
     * The form ChargeLimitViewModel2 builds the state by, under its names: [chargedState] is the
     * battery, [message] the charging-state text, [isDriveActive] whether it charges. (The parameter
     * order differs from the primary constructor's only to keep the two apart.)
     */
    constructor(
        message: String,
        chargedState: Battery?,
        isDriveActive: Boolean = false,
        isLoading: Boolean,
        viewMode: app.settings8.ViewMode,
        quabeNex: QuabeNex2? = null,
        isNotifySilentLoading: Boolean,
        isSilentLoading: Boolean,
    ) : this(chargedState, message, isDriveActive, isLoading, viewMode, quabeNex, isNotifySilentLoading, isSilentLoading)

    /** The state with another charging-state text (ChargeLimitViewModel2's name for it). */
    fun copy(message: String): ChargingUiState = copy(chargingState = message)

    /** The battery card's text for the charging state (the card's name for [chargingState]). */
    val chargingStateText: String get() = chargingState

    /** The battery card's content is still loading (the card's name for [isLoading]). */
    val isContentLoading: Boolean get() = isLoading

    /**
     * What the battery card shows, as the climate card picks its kind: loading first, then the
     * capability's view mode (Active shows the data, NotDisplayed nothing, DisabledByVehicle a plain
     * message, any other mode the card that leads to the feature). ShowInfo and Error are kinds that
     * no state gives yet.
     */
    val kind: ViewMode
        get() = when {
            isLoading -> ViewMode.Loading
            viewMode == app.settings8.ViewMode.Active -> ViewMode.ShowData
            viewMode == app.settings8.ViewMode.NotDisplayed -> ViewMode.NeedsPermission
            viewMode == app.settings8.ViewMode.DisabledByVehicle -> ViewMode.Active
            else -> ViewMode.NeedsSetup
        }

    /** The card kinds of the battery charging card (see [kind]). */
    enum class ViewMode { Loading, NeedsSetup, ShowInfo, Error, NeedsPermission, Active, ShowData }
}
