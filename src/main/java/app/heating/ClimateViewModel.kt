package app.heating

import androidx.lifecycle.viewModelScope
import app.account2.HolderAction
import app.action3.Producer
import app.flow3.SuccessResult
import app.account2.ResolveAction
import app.account2.UserNameFetcher
import app.action5.ActionExecutor
import app.actions3.AirConditioningAction
import app.climate2.BelroZoCommand
import app.climate2.LoadFlowProvider
import app.climate2.LoadingFlowProvider
import app.climate2.ModeCommandProvider
import app.climate2.StartAuxiliaryHandler
import app.climate2.StateProvider
import app.climate2.StopAuxiliaryHandler
import app.data.RequestHandler
import app.demo.VehicleRefreshAction
import app.events.EventHandler
import app.genx.mapping.GetTemperatureDefault
import app.loading.SilentLoadingNotifier
import app.measure.ClimateStatus
import app.power.ChargingUpdateAction
import app.resources.StringResource
import app.state5.BaseViewModel
import app.ui10.statusText
import app.ui10.timeUntil
import heating.BelroZo
import heating.BelroZoStartMode
import heating.BelroZoStatus
import heating.ClimateMode
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.climate2.SilentLoadingParams
import kotlinx.coroutines.flow.launchIn
// The events collector this screen starts first (the status paired with its operation requests).
import app.heating.ClimateEventsCollector as EventCollector

class ClimateViewModel(
    private val climateSource: BelroZoCommand,
    private val resolveAction: ResolveAction,
    private val userNameFetcher: UserNameFetcher,
    private val loadingFlowProvider: LoadingFlowProvider,
    private val holderAction: HolderAction,
    internal val stringResource: StringResource,
    private val startAuxiliaryHandler: StartAuxiliaryHandler,
    private val stopAuxiliaryHandler: StopAuxiliaryHandler,
    internal val actionExecutor: ActionExecutor,
    private val eventHandler: EventHandler,
    private val requestHandler: RequestHandler,
    private val temperatureLoader: GetTemperatureDefault,
    private val modeSelector: ModeCommandProvider,
    private val chargingUpdateAction: ChargingUpdateAction,
    private val loadFlowProvider: LoadFlowProvider,
    private val airConditioningAction: AirConditioningAction,
    private val vehicleRefreshAction: VehicleRefreshAction,
    private val stateProvider: StateProvider,
    internal val silentLoadingNotifier: SilentLoadingNotifier
) : BaseViewModel<ScreenState2>(ScreenState2()) {

    /**
     * Starts as Octavia; nothing shown here reassigns it, so the Baseline branch in
     * buildClimateState needs it changed elsewhere.
     */
    internal var climateMode: ClimateMode = ClimateMode.Octavia
    /**
     * Ten minutes, passed as the duration of every BelroZo built here.
     */
    internal var refreshInterval: Duration = 10.toDuration(DurationUnit.MINUTES)
    /**
     * When set, this always wins over a fresh download, even outside Baseline mode.
     */
    internal var cachedStatus: ClimateStatus? = null

    /**
     * Events, the sensor flow and the initial state start in this order; the sensor collector runs
     * directly in viewModelScope instead of through runAction.
     */
    init {
        runAction(EventCollector(this))
        viewModelScope.launch(block = SensorFlowCollector(this))
        runAction(InitialStateCollector(this))
    }

    internal suspend fun buildClimateState(state: ScreenState2): BelroZo {
        val mode = climateMode
        val startMode = if (state.isHeatingSelected) BelroZoStartMode.Heating else BelroZoStartMode.Ventilation
        val duration = refreshInterval
        // A freshly loaded status is only used in Baseline mode
        val temp = cachedStatus ?: temperatureLoader.getTemperature().takeIf { climateMode == ClimateMode.Baseline }
        return BelroZo(mode, duration, startMode, temp)
    }

    // Refreshes the subtitle once a minute until the estimated time to reach the target temperature has passed
    suspend fun refreshIfNeeded(actionStatus: BelroZoStatus) {
        val estimatedDateTime = actionStatus.estimatedDateTimeToReachTargetTemperature
        val timeUntilEstimated: Duration? = estimatedDateTime?.timeUntil()
        // A missing estimate, or one already reached or passed (zero or negative), stops the
        // refresh loop.
        if (timeUntilEstimated == null || !timeUntilEstimated.isPositive()) return
        val oneMinuteDuration = 1.toDuration(DurationUnit.MINUTES)
        // Cancelling viewModelScope cancels this delay, which ends the loop.
        delay(oneMinuteDuration)
        // The subtitle is rebuilt from the same actionStatus each time; only the remaining time,
        // read inside statusText, can change it.
        val newState = getState().copy(
            subtitle = climateMode.statusText(actionStatus, stringResource)
        )
        setState(newState)
        // Self-recursion after a full minute's wait; with a 5-minute estimate the subtitle updates
        // about five times before returning.
        refreshIfNeeded(actionStatus)
    }

    /**
     * The climate repository's busy flag, observed while silent loading is notified
     * ([InitialStateCollector]); each value goes to [onPreferences].
     */
    internal val preferencesStore: Producer<*> get() = stateProvider

    /** A busy flag from [preferencesStore]: whether a silent load is running. */
    internal fun onPreferences(snapshot: Any?) {
        setState(currentState.copy(isSilentLoading = snapshot == true))
    }

    /** The climate status load that [SensorFlowCollector] observes; each value goes to [onSensorsInfo]. */
    internal val sensorFlow: Producer<*> get() = loadFlowProvider

    /**
     * A loaded climate status (bare or as a [SuccessResult]) is kept as [cachedStatus], which the
     * next heater start sends as its temperature; loading and error events leave it as it was.
     */
    internal fun onSensorsInfo(info: Any?) {
        val status = ((info as? SuccessResult<*>)?.value ?: info) as? ClimateStatus
        if (status != null) cachedStatus = status
    }

    /** The heater start that [loadDataJob] sends the built climate state to. */
    internal val startAuxiliary: StartAuxiliaryHandler get() = startAuxiliaryHandler

    /** The heater stop that [switchToggleJob] runs. */
    internal val suspendHandler: StopAuxiliaryHandler get() = stopAuxiliaryHandler

    /** The demo check that [observeStateJob] reads before each status. */
    /**
     * Loads the auxiliary heating status again, not silently, in the view model's scope (UiActionSupplier kind 1): the
     * screen's callback once one of its operation requests completed ([observeStateJob]), as the heater tile reloads its
     * status after an operation ends.
     */
    internal fun reloadStatus() {
        loadFlowProvider.createLoadFlow(SilentLoadingParams(false)).launchIn(viewModelScope)
    }

    internal val refreshAction: VehicleRefreshAction get() = vehicleRefreshAction

    /** The auxiliary heating status load ([ClimateEventsCollector] pairs its events with the operation requests). */
    internal val statusSource: LoadingFlowProvider get() = loadingFlowProvider

    /** The operation requests of the screen's climate features ([ClimateEventsCollector]). */
    internal val operations: ModeCommandProvider get() = modeSelector

    /** The error reporting a running operation's failure goes to (ChargeStatusHelper.handleState's eventHandler). */
    internal val sessionRepository: EventHandler get() = eventHandler

    /** The warning dialogs of a running operation (ChargeStatusHelper.handleState's emitter). */
    internal val settingsRepository: RequestHandler get() = requestHandler

    companion object {
        /** The static form its Java continuation (app.heating LoadContinuation) resumes. */
        @JvmStatic
        suspend fun buildClimateState(viewModel: ClimateViewModel, state: ScreenState2): BelroZo = viewModel.buildClimateState(state)
    }
}

/** Starts the auxiliary heating with [request] (the start handler's one operation). */
internal suspend fun StartAuxiliaryHandler.startAuxiliary(request: BelroZo) = handle(request)

/** Whether the demo mode is on (the refresh action's one operation; its input is always Unit). */
internal suspend fun VehicleRefreshAction.refresh(unit: Unit): Boolean = handle(unit) as Boolean
