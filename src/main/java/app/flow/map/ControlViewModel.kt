package app.flow.map

import app.action5.ActionExecutor
import app.action5.ActionResolver
import app.actions3.AirConditioningAction
import app.climate.ClimateTimersCollector
import app.coroutine.ClimateFlowProvider
import app.coroutine.ClimateObserver
import app.coroutine.PlanLoader
import app.coroutine.PlanSelector
import app.coroutine.ResolveRepository
import app.coroutine.LatestMove as SyncUseCase
import app.data.RequestHandler
import app.climate3.PlanState
import app.events.EventHandler
import app.ui9.applyVentilationStatus
import app.flow6.RequestAction
import app.resources.StringResource
import app.license.SubscriptionLicenseState
import app.settings8.ViewMode
import app.state5.BaseViewModel
import app.ui10.timeUntil
import app.action3.ListenerInvoker
import app.ventilation.VentilationStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import app.coroutine.LoadingParams
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Starts in the Active service and view modes with loading on, no stopping reason and an empty
 * dialog, so the screen shows a loading state before any flow emits.
 */
class ControlViewModel(val stringResource: StringResource, val listenerInvoker: ListenerInvoker, val requestAction: RequestAction, val eventHandler: EventHandler, val actionExecutor: ActionExecutor, val actionResolver: ActionResolver, val planLoader: PlanLoader, val climateFlowProvider: ClimateFlowProvider, val climateTimersCollector: ClimateTimersCollector, val resolveRepository: ResolveRepository, val climateObserver: ClimateObserver, val requestHandler: RequestHandler, val planSelector: PlanSelector, val airConditioningAction: AirConditioningAction, val syncUseCase: SyncUseCase) : BaseViewModel<State>(State(SubscriptionLicenseState.Active, ViewMode.Active, true, false, false, StoppingReasonStatus.Off, PlanState(), Gauge())) {
    var stoppingReason: StoppingReasonStatus = StoppingReasonStatus.Off;
    var isFirstLaunch: Boolean = true;
    
    init {
        // Runs from init, so collection begins as soon as the view model is built.
        runAction(StateCollector(this)::invoke);
    }
    
    // Re-applies the status once a minute while time is still left until the target is reached
    suspend fun handleEvent(status: VentilationStatus) {
        // Waits a full minute before the first re-apply, so a status is never re-applied in the
        // same instant it arrives.
        delay(1.toDuration(DurationUnit.MINUTES));
        val estimatedToReachTarget = status.estimatedToReachTarget;
        // A status with no estimate ends the loop at once, without touching the state.
        if(estimatedToReachTarget != null) {
            val timeUntil = estimatedToReachTarget.timeUntil();
            // The state is updated even on the last pass, when the time left has just run out.
            setState(getState().applyVentilationStatus(status, stringResource, null));
            if(timeUntil.isPositive()) {
                // Recurses rather than loops; each pass suspends for a minute, and cancelling the
                // calling coroutine stops the chain.
                handleEvent(status);
            }
        }
    }

    /** The status shown before a start or stop was sent; a failed send restores it. */
    var lastStatus: StoppingReasonStatus
        get() = stoppingReason
        set(value) { stoppingReason = value }

    /** True until the first load error: that one triggers one more load before it is shown. */
    var shouldRetry: Boolean
        get() = isFirstLaunch
        set(value) { isFirstLaunch = value }

    /** Stops the active climatisation of the profile's vehicle. */
    val stopSending: ResolveRepository get() = resolveRepository

    /** Loads the vehicle's ventilation status and plans. */
    val loadStatus: PlanLoader get() = planLoader

    /**
     * The load of the vehicle's ventilation status and plans that DataLoadCollector drives each time the capabilities
     * arrive; what it loads lands in the status repository the screen's flows read.
     */
    fun source(): Flow<Any?> = planLoader.loadPlans(LoadingParams(false)) as Flow<Any?>

    /** Shows load, start and stop errors in the overlay. */
    val errorHandler: EventHandler get() = eventHandler

    /** The vehicle's capabilities (the request action maps the vehicle to them); StateCollector reads it. */
    val sessionFlow: RequestAction get() = requestAction

    /** The strings the default ventilation state is built with (ApplyUpdates, ReplaceUpdates read the field). */
    @JvmField val repository: StringResource = stringResource

    /** Back to the previous screen. */
    fun onGoBack() {
        listenerInvoker.invoke()
    }

    /** The name its Java continuation (RefreshContinuation) resumes. */
    suspend fun pollVentilation(status: VentilationStatus) = handleEvent(status)
}
