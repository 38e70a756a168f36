/*
 * Turns charging data into the ChargingUiState shown on the dashboard card. onEvent handles each
 * UiEvent: a Loading event sets the loading flag, an error either clears that flag or resets to
 * the ready state, and a success picks a state builder from the connection state that
 * ToStringHelper.toChargingState derives. The builders replace the whole state and carry over only
 * the two silent-loading flags. They share toChargedLevel, which formats the battery percentage
 * and range and looks up the matching level in percentRanges. Work starts from init, which runs
 * StartupLaunchAction and launches LinkCollector.
 */
package app.charging4

import androidx.lifecycle.viewModelScope
import app.account2.HolderAction
import app.account2.ResolveAction
import app.action5.ActionExecutor
import app.charging3.ChargingWithProfiles
import app.charging9.Charging
import app.charging9.ChargerType
import app.charging9.ChargingErrorType
import app.charging9.PlugConnectionState
import app.data.RequestHandler
import app.events.EventHandler
import app.flow10.ChargingRepository
import app.flow10.StateProvider
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.genx.mapping.GetUnitPreference
import app.loading.SilentLoadingNotifier
import app.measure.UnitsType
import appstate.AppStateRepository
import charging.ThemeSettings as ChargingProfileRepository
import charging.ContentRepository
import app.resources.StringResource
import app.charging4.ChargeCardPowerFormatting as DetailScreens
import app.screens2.DistanceFormatting
import app.screens2.PercentageFormatting
import app.settings8.ViewMode
import app.state5.BaseViewModel
import app.ui10.DurationFormatter
import app.ui10.ToStringHelper
import app.charging4.BatteryLevelRange as CommissionWithSpecs
import kotlinx.coroutines.launch
import app.R
import app.analytics3.ActionKind
import app.flags3.Navigator
import app.charging3.getConnector

/**
 * Every builder below fetches text through resources, and toChargedLevel also calls
 * chargingStatusSource for the distance unit, so both must be usable before any event arrives.
 */
class ChargeLimitViewModel2(
    val chargeLimitRepository: ContentRepository,
    val quadaRiaRepository: ChargingProfileRepository,
    val settingsRepository: HolderAction,
    val vehicleRepository: ChargingRepository,
    val userRepository: ResolveAction,
    val appStateRepository: AppStateRepository,
    val timeProvider: ActionExecutor,
    val chargingStatusSource: GetUnitPreference,
    val resources: StringResource,
    val errorMapper: EventHandler,
    val chargeLimitMapper: RequestHandler,
    val quadaRiaMapper: StateProvider,
    val logger: SilentLoadingNotifier,
    /** Opens the battery charging screen from the dashboard card. */
    val navigator: Navigator) : BaseViewModel<ChargingUiState>(ChargingUiState()) {

    init {
        // The startup action goes to runAction before LinkCollector is launched in viewModelScope,
        // where it is cancelled once the view model is cleared.
        this.runAction(StartupLaunchAction(this))
        viewModelScope.launch(block = LinkCollector(this))
    }

    /** The dashboard card's tap: the battery charging screen opens. */
    fun onOpenBatteryCharging() {
        navigator.navigateTo(ActionKind.BatteryCharging)
    }

    suspend fun onEvent(event: UiEvent<*>) {
        when (event) {
            is SuccessResult<*> -> {
                // A null value is accepted and handled below. A non-null value of any other type
                // makes this cast throw ClassCastException.
                val chargingWithProfiles = event.value as ChargingWithProfiles?
                if (chargingWithProfiles == null) {
                    // With no charging data, the ready state drops any earlier message and
                    // quabeNex.
                    setState(readyState(this.currentState))
                } else {
                    val charging = chargingWithProfiles.charging
                    // Each branch builds a fresh state from this connection state rather than
                    // patching the current one, so fields not set by that builder fall back to
                    // their defaults.
                    val connectionState = ToStringHelper.toChargingState(charging)
                    when (connectionState) {
                        PlugConnectionState.Pending -> {
                            setState(toPendingState(charging, this.currentState))
                        }
                        PlugConnectionState.Charging -> {
                            setState(toReadyState(chargingWithProfiles, this.currentState))
                        }
                        PlugConnectionState.Failed -> {
                            setState(toFailedState(charging, this.currentState))
                        }
                        PlugConnectionState.LimitReached -> {
                            setState(toLimitStatus(charging, this.currentState))
                        }
                        // Ready and Idle both show the plain ready state, with no charge level or
                        // charging details.
                        PlugConnectionState.Ready, PlugConnectionState.Idle -> {
                            setState(readyState(this.currentState))
                        }
                        else -> {
                            // Any PlugConnectionState not named above ends up here.
                            setState(toRequestingState(charging, this.currentState))
                        }
                    }
                }
            }
            is ErrorResult -> {
                // An error that arrives while nothing is loading keeps the shown content as it is.
                // An error during a load resets to the ready state and discards the charging
                // details.
                if (!this.currentState.isLoading) {
                    setState(this.currentState.copy(isLoading = false))
                } else {
                    setState(readyState(this.currentState))
                }
            }
            is Loading -> {
                // Only the flag changes, so the previous content stays visible while loading.
                setState(this.currentState.copy(isLoading = true))
            }
        }
    }

    /**
     * chargedState is the fixed Battery value instead of a computed level. isDriveActive keeps its
     * default, and only the silent-loading flags come from uiState.
     */
    fun readyState(uiState: ChargingUiState): ChargingUiState {
        return ChargingUiState(
            chargedState = Battery,
            message = "",
            isLoading = false,
            viewMode = ViewMode.Active,
            quabeNex = null,
            isNotifySilentLoading = uiState.isNotifySilentLoading,
            isSilentLoading = uiState.isSilentLoading
        )
    }

    suspend fun toReadyState(
        chargingWithProfiles: ChargingWithProfiles,
        uiState: ChargingUiState
    ): ChargingUiState {
        val chargedState = toChargedLevel(chargingWithProfiles.charging)
        // The percentage comes from the connector and may be null. Each field below that uses it
        // then shows the unknown string.
        val chargePercent = chargingWithProfiles.getConnector()?.value
        // cruisingRange falls back to 0 when there is no current charged state. currentCharge
        // joins the charging label and the percentage, so a value of 80 gives the label followed
        // by "80%".
        val quabeNex = QuabeNex2(
            cruisingRange = chargingWithProfiles.charging.batteryStatus?.currentChargedState?.value ?: 0,
            remainingTime = chargingWithProfiles.charging.chargingStatus?.remainingTimeToComplete?.let { remainingTimeToComplete ->
                DurationFormatter.formatDuration(
                    remainingTimeToComplete,
                    resources
                )
            } ?: resources.getString(R.string.app_unknown),
            chargePercent = chargePercent,
            currentCharge = chargePercent?.let { value ->
                "${resources.getString(R.string.charging)} $value%"
            } ?: resources.getString(R.string.app_unknown),
            chargingPower = when (chargingWithProfiles.charging.chargingStatus?.chargerType) {
                // Only AC and DC charger types get a label. Any other type, or a missing charging
                // status, leaves chargingPower null.
                ChargerType.Ac -> resources.getString(R.string.charging_ac)
                ChargerType.Dc -> resources.getString(R.string.charging_dc)
                else -> null
            },
            estimatedTime = chargingWithProfiles.charging.chargingStatus?.chargePower?.let {
                // estimatedTime holds the charge power in kilowatts, formatted with
                // UnitsType.Metric whatever the user's unit preference is.
                DetailScreens.formatPower(
                    it.kilowatts,
                    UnitsType.Metric
                )
            } ?: resources.getString(R.string.app_unknown)
        )
        // This is the only state built here with isDriveActive set and a quabeNex attached.
        return ChargingUiState(
            chargedState = chargedState,
            message = "",
            isDriveActive = true,
            isLoading = false,
            viewMode = ViewMode.Active,
            quabeNex = quabeNex,
            isNotifySilentLoading = uiState.isNotifySilentLoading,
            isSilentLoading = uiState.isSilentLoading
        )
    }

    /**
     * Returns the ready state when the charge limit is not available,
     * otherwise the requesting state with an unknown message.
     */
    suspend fun toLimitStatus(
        charging: Charging,
        uiState: ChargingUiState
    ): ChargingUiState {
        // One error of this type is enough for the ready state. An empty error list always leads
        // to the requesting branch.
        return if (charging.errors.any { error ->
                error.type === ChargingErrorType.ChargeLimitIsNotAvailable
            }) {
            readyState(uiState)
        } else {
            // The copy keeps the charge level from toRequestingState and replaces only its
            // message.
            toRequestingState(charging, uiState).copy(message = resources.getString(R.string.app_unknown))
        }
    }

    /** Builds the state shown while charging. */
    suspend fun toRequestingState(
        charging: Charging,
        uiState: ChargingUiState
    ): ChargingUiState =
        ChargingUiState(
            chargedState = toChargedLevel(charging),
            message = resources.getString(R.string.charging_status_charging),
            isLoading = false,
            viewMode = ViewMode.Active,
            isNotifySilentLoading = uiState.isNotifySilentLoading, isSilentLoading = uiState.isSilentLoading
        )

    /** Builds the state shown while a charging request is pending. */
    suspend fun toPendingState(
        charging: Charging,
        uiState: ChargingUiState
    ): ChargingUiState =
        ChargingUiState(
            chargedState = toChargedLevel(charging),
            message = resources.getString(R.string.charging_status_requesting),
            isLoading = false,
            viewMode = ViewMode.Active,
            isNotifySilentLoading = uiState.isNotifySilentLoading, isSilentLoading = uiState.isSilentLoading
        )

    /**
     * Like the pending and requesting builders, this sets only the charge level and a status
     * message, so quabeNex stays unset.
     */
    suspend fun toFailedState(
        charging: Charging,
        uiState: ChargingUiState
    ): ChargingUiState =
        ChargingUiState(
            chargedState = toChargedLevel(charging),
            message = resources.getString(R.string.charging_status_not_charging),
            isLoading = false,
            viewMode = ViewMode.Active,
            isNotifySilentLoading = uiState.isNotifySilentLoading, isSilentLoading = uiState.isSilentLoading
        )

    /** Builds the charged level text and the range that holds the current percentage. */
    suspend fun toChargedLevel(charging: Charging): ChargedLevel {
        // The range text exists only when cruisingRangeElectric is present. It is formatted in the
        // unit that chargingStatusSource returns.
        val cruisingRangeText = charging.batteryStatus?.cruisingRangeElectric?.let { cruisingRange ->
            DistanceFormatting.formatDistance(cruisingRange.value, chargingStatusSource(Unit))
        }
        val currentChargedState = charging.batteryStatus?.currentChargedState
            ?: return ChargedLevel(cruisingRangeText ?: "", null)
        val percentText = PercentageFormatting.formatPercentage(currentChargedState)
        // firstNotNullOf throws NoSuchElementException when no range matches, for example a
        // negative value or one above 100. A value of 47 falls in 40 until 50 and gives Forty.
        val level = percentRanges.firstNotNullOf { (percentRange, level) ->
            level.takeIf { currentChargedState.value in percentRange }
        }
        // The range text is appended after " / " only when it exists, so a missing range leaves
        // just the percentage.
        val text = if (cruisingRangeText != null) "$percentText / $cruisingRangeText" else percentText
        return ChargedLevel(text, level)
    }

    /**
     * The ranges are ten wide, half-open and do not overlap, so each value from 0 to 100 matches
     * exactly one entry. 100 has its own single-value range because 90 until 100 stops at 99.
     */
    companion object {
        /**
         * Percentage ranges mapped to their charge level.
         */
        val percentRanges: List<Pair<IntRange, CommissionWithSpecs>> = listOf(
            Pair(0 until 10, CommissionWithSpecs.Zero),
            Pair(10 until 20, CommissionWithSpecs.Ten),
            Pair(20 until 30, CommissionWithSpecs.Twenty),
            Pair(30 until 40, CommissionWithSpecs.Thirty),
            Pair(40 until 50, CommissionWithSpecs.Forty),
            Pair(50 until 60, CommissionWithSpecs.Fifty),
            Pair(60 until 70, CommissionWithSpecs.Sixty),
            Pair(70 until 80, CommissionWithSpecs.Seventy),
            Pair(80 until 90, CommissionWithSpecs.Eighty),
            Pair(90 until 100, CommissionWithSpecs.Ninety),
            Pair(100..100, CommissionWithSpecs.Hundred)
        )
    }
}
