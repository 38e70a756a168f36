package app.flow.map

import app.action3.invoke
import app.coroutine.PlanSelector
import app.coroutine.ResolveRepository
import app.coroutine.ClimateFlowProvider
import app.coroutine.StoreStateProvider
import app.coroutine.PlanLoader
import app.coroutine.ActivateVentilationAction
import app.coroutine.ClimateObserver
import app.state5.BaseViewModel
import app.ui9.withStatusInfo
import app.ui10.timeUntil
import app.ventilation.VentilationStatus as Ventilation
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.launch
import app.account2.HolderAction
import app.account2.ResolveAction
import app.action5.ActionExecutor
import app.actions3.AirConditioningAction
import app.data.RequestHandler
import app.events.EventHandler
import app.loading.SilentLoadingNotifier
import app.power.ChargingUpdateAction
import app.resources.StringResource

/**
 * ViewModel for managing ventilation state and user interactions.
 */
@Suppress("LongParameterList")
class VentilationViewModel(
    val ventilationSource: ResolveAction,
    val dataRepository: ChargingUpdateAction,
    val plansRepository: ActivateVentilationAction,
    val dealerSource: HolderAction,
    @JvmField
    val timeProvider: StringResource,
    val dealerUseCase: PlanLoader,
    val plansUseCase: ClimateFlowProvider,
    val plansRequestUseCase: ResolveRepository,
    val ventilationUseCase: ClimateObserver,
    val ventilationCalculator: PlanSelector,
    @JvmField
    val analyticsTracker: EventHandler,
    val navigator: RequestHandler,
    val resourceProvider: ActionExecutor,
    val dispatcher: AirConditioningAction,
    val configProvider: StoreStateProvider,
    val featureFlags: SilentLoadingNotifier
) : BaseViewModel<ControlState>(ControlState()) {

    /**
     * Three independent jobs start with the ViewModel, so they end when its scope is cancelled.
     */
    init {
        runAction { start() }
        runAction { stateBinder() }
        // loadingTrigger runs directly in viewModelScope rather than through launchInScope, unlike
        // the two jobs above.
        viewModelScope.launch { loadingTrigger() }
    }

    /**
     * The state is marked initialized before the plans repository is invoked.
     */
    fun initialize() {
        updateState { copy(isInitialized = true) }
        plansRepository()
    }

    /**
     * Refreshes the status info once a minute until the estimated target time is reached.
     */
    suspend fun pollVentilation(ventilation: Ventilation) {
        // Waits a minute before every refresh, so the first status update arrives one minute after
        // the call, not immediately.
        kotlinx.coroutines.delay(
            duration = 1.minutes
        )

        // Stops polling without touching state when the ventilation has no estimated target time.
        val timeUntil = ventilation.estimatedToReachTarget?.timeUntil() ?: return

        // The status is refreshed even on the last round, when the remaining time is no longer
        // positive.
        setState(
            withStatusInfo(
                base = state,
                status = ventilation,
                stringResource = timeProvider,
                pendingAfterCommand = false
            )
        )

        // Recurses with the same ventilation snapshot until the target time passes; cancelling the
        // calling coroutine ends the loop at the next delay.
        if (timeUntil.isPositive()) {
            pollVentilation(ventilation)
        }
    }

    // The three jobs init starts: the ventilation source and vehicle data drive the screen's mode,
    // the plans and active ventilation bind into the state, and the silent-loading setting decides
    // whether plan loading is followed.
    // The names the collectors and event handlers read these dependencies by.
    val stringResource: StringResource get() = timeProvider
    // timeProvider is a @JvmField for the Java collectors; the status-text handler reads it through this getter.
    fun getTimeProvider(): StringResource = timeProvider
    val silentLoadingNotifier: SilentLoadingNotifier get() = featureFlags
    val planSelector: PlanSelector get() = ventilationCalculator

    private suspend fun start() = StartCollector(this).collectFlow()

    private suspend fun stateBinder() = CombinedCollector(this).collectFlow()

    private suspend fun loadingTrigger() = StateUpdateCollector(this).collectFlow()

    /** The name its Java continuation (ItemContinuation) resumes. */
    suspend fun updateStatus(ventilation: Ventilation) = pollVentilation(ventilation)
}
