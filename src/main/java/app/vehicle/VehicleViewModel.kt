package app.vehicle

import androidx.lifecycle.viewModelScope
import app.account2.ProviderAction
import app.action3.FlowHelper
import app.action3.ListenerInvoker
import app.action5.ActionExecutor
import app.action5.ActionResolver
import app.data.RequestHandler
import app.demo.VehicleRefreshAction
import app.emitter.AcAction
import app.emitter.OperationRequest
import app.events.EventHandler
import app.flow3.ErrorResult
import app.lock.EnrollmentQrIntroAction
import app.lock.LockVehicleUseCase
import app.lock.NotifyParams
import app.lock.StatusFlowProvider
import app.lock.UnlockVehicleUseCase
import app.lock.VehicleAccessRepository
import app.lock.VehicleStatusEventSource
import app.lock.VehicleStatusFlowFactory
import app.lock.VehicleStatusRepository
import app.lock.WakeupFlowFactory
import app.power.BatterySupportCheck
import app.power.StatusCheckAction
import app.providers.SharedValueProvider
import app.resources.StringResource
import app.settings8.ViewMode
import app.state5.BaseViewModel
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import app.ui10.hasCapabilityWithoutAnyFlag
import app.vehicle.status.AccessPermissions
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterIsInstance
import app.action3.toFlow
import app.action3.SuspendHandler
import app.vehicle.status.VehicleOperation

/**
 * Vehicle overview screen: holds the screen [State] and the sources its coroutine pieces
 * (InitializeJob, StateFlowCollector, StatusCollector, VehicleStatusCollector2, ...) collect.
 * The constructor takes what the Koin definition passes.
 */
class VehicleViewModel(
    val listenerInvoker: ListenerInvoker,
    val texts: StringResource,
    val statusFlowFactory: VehicleStatusFlowFactory,
    val statusRepository: VehicleStatusRepository,
    val providerAction: ProviderAction,
    val accessRepository: VehicleAccessRepository,
    val wakeupFlowFactory: WakeupFlowFactory,
    val actionExecutor: ActionExecutor,
    val actionResolver: ActionResolver,
    val requestHandler: RequestHandler,
    val eventHandler: EventHandler,
    val lockVehicleUseCase: LockVehicleUseCase,
    val unlockVehicleUseCase: UnlockVehicleUseCase,
    val statusEventSource: VehicleStatusEventSource,
    val sharedValueProvider: SharedValueProvider,
    val statusCheckAction: StatusCheckAction,
    val batterySupportCheck: BatterySupportCheck,
    val vehicleRefreshAction: VehicleRefreshAction,
    val enrollmentQrIntroAction: EnrollmentQrIntroAction,
    val statusFlowProvider: StatusFlowProvider,
) : BaseViewModel<State>(State()) {

    // The names the pieces use for the injected sources.
    @JvmField val resources: StringResource = texts
    val connectionState: VehicleStatusFlowFactory get() = statusFlowFactory
    val stateFlowSource: VehicleStatusRepository get() = statusRepository
    val timer: ProviderAction get() = providerAction
    val sessionManager: ProviderAction get() = providerAction
    val vehicleCommands: VehicleStatusEventSource get() = statusEventSource
    val vehicleRepository: ListenerInvoker get() = listenerInvoker
    val commandRepository: EventHandler get() = eventHandler
    val vehicleStateFlow: ActionResolver get() = actionResolver
    val lockStatusFlow: ActionExecutor get() = actionExecutor
    /** The shared settings flow whose view mode InitializeJob applies (applySettings). */
    val settings: SharedValueProvider get() = sharedValueProvider
    /** The account status flow that RefreshCoroutine (onPlayProtectionTurnOff) reads once; an error goes to [commandRepository]. */
    val preferences: StatusCheckAction get() = statusCheckAction
    /** The unlock request that ResumeCoroutine (onUnlock) runs before the state shows unlocking. */
    val navigation: UnlockVehicleUseCase get() = unlockVehicleUseCase

    /** The lock/unlock operation's status updates (InitializeJob combines them with the vehicle status). */
    val accessControl: VehicleAccessRepository get() = accessRepository
    /** Lock and unlock are blocked while the demo flag is set (the flag the appointment screen also reads as not editable). */
    val accessBlockedCheck: VehicleRefreshAction get() = vehicleRefreshAction
    /** Where a failed operation's error overlay goes (ChargeStatusHelper.handleState's eventHandler). */
    val dialogs: EventHandler get() = eventHandler
    /** Where an operation's warning is submitted (ChargeStatusHelper.handleState's emitter). */
    val operationRunner: RequestHandler get() = requestHandler

    /** The screen state as the pieces read it. */
    val value: State get() = state

    /** Set until the first successful status rebuilds the state. */
    var initialized: Boolean = true

    /** An error ends loading and refreshing and carries the error to the screen. */
    fun reduceState(error: ErrorResult): State =
        state.copy(isLoading = false, isRefreshing = false)

    fun handleFailure(error: ErrorResult) {
        setState(reduceState(error))
        viewModelScope.launch { ShowErrorCoroutine(this@VehicleViewModel, error)() }
    }

    /** Collects the vehicle status until the view model is cleared. */
    suspend fun observeVehicleStatus() {
        StateFlowCollector(this)(viewModelScope)
    }

    fun onSessionChanged(session: Any?) {
        val capabilities = session as? Capabilities ?: return
        setState(state.copy(isEnabled = AccessPermissions.isAccessAllowed(capabilities)))
    }

    fun applySettings(settings: Any?) {
        if (settings is ViewMode) setState(state.copy(viewMode = settings))
    }

    /**
     * Each capabilities update sets the lock and unlock buttons as InitializeJob and VehicleStatusCollector2 do: shown
     * with access allowed, usable with the access rights and no demo block (the car's battery support has no part in it).
     */
    suspend fun handleBatteryState(capabilities: Capabilities?) {
        val allowed = capabilities != null && AccessPermissions.isAccessAllowed(capabilities)
        val available = capabilities.hasCapabilityWithoutAnyFlag(CapabilityId.Access, AccessPermissions.requiredAccessRights) &&
            !accessBlockedCheck.execute(Unit)
        setState(state.copy(lockUnlockButtonVisible = allowed, lockUnlockButtonEnabled = available))
    }

    /** A running lock, unlock or wake-up request shows as the matching transitional lock state. */
    suspend fun handleUpdate(request: OperationRequest?) {
        val status = when (request?.operation) {
            AcAction.LockVehicle -> LockState.Locking
            AcAction.UnlockVehicle -> LockState.Unlocking
            AcAction.WakeUp -> LockState.WakingUp
            else -> return
        }
        updateViewState(state.copy(status = status))
    }

    fun updateViewState(newState: State) {
        setState(newState)
    }

    /** A finished wake-up ends the refresh it started. */
    fun onOperationFinished(operation: OperationRequest) {
        if (operation.operation == AcAction.WakeUp) setState(state.copy(isRefreshing = false))
    }

    // Screen callbacks, in the order the screen binds them.
    fun onGoBack() {
        FlowHelper.collect(vehicleRepository)
    }

    fun onRefresh() {
        viewModelScope.launch { ObserveSettingsCoroutine(this@VehicleViewModel)() }
    }

    fun onLock() {
        viewModelScope.launch { StartupCoroutine(this@VehicleViewModel)(this) }
    }

    fun onUnlock() {
        viewModelScope.launch { ResumeCoroutine(this@VehicleViewModel)(this) }
    }

    fun onPlayProtection() {
        setState(state.copy(showPlayProtectionDialog = true))
    }

    fun onPlayProtectionDismiss() {
        setState(state.copy(showPlayProtectionDialog = false))
    }

    /** The dialog is hidden before the refresh starts. */
    fun onPlayProtectionTurnOff() {
        setState(state.copy(showPlayProtectionDialog = false))
        viewModelScope.launch { RefreshCoroutine(this@VehicleViewModel)() }
    }

    /** The screen's pieces run while it shows (InitializeJob), given the selected car's capabilities (its session). */
    init {
        runAction {
            // The session flow gives the capabilities' load result; an error has no capabilities
            val session = sessionManager.toFlow<Any?>().first { it !is app.flow3.Loading }
            InitializeJob(this, this@VehicleViewModel, (session as? app.flow3.SuccessResult<*>)?.value as Capabilities?).run()
        }
    }

    companion object {
        /** Java entry for [handleBatteryState]; a resumed frame carries the saved session. */
        @JvmStatic
        fun handleBatteryState(vm: VehicleViewModel, capabilities: Capabilities?, continuation: Continuation<Any?>): Any? {
            val session = capabilities ?: (continuation as? ContinuationForState)?.session
            return suspend { vm.handleBatteryState(session) }.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}

/** The status updates of [operation]'s requests, as ProgressSource.buildFlow gives the climate's. */
@Suppress("UNCHECKED_CAST")
internal fun VehicleAccessRepository.observe(operation: VehicleOperation): Flow<List<OperationRequest>> =
    (requestAccess(operation) as Flow<Any?>).filterIsInstance<List<OperationRequest>>()

/** The vehicle status results for [params] (ObserveSettingsCoroutine's refresh, ActionEffect), as AccessRequestEffect observes them. */
@Suppress("UNCHECKED_CAST")
internal operator fun VehicleStatusRepository.get(params: NotifyParams): Flow<app.flow3.Result<Any?>> =
    observeStatus(params) as Flow<app.flow3.Result<Any?>>

internal fun VehicleStatusRepository.execute(params: NotifyParams): Flow<app.flow3.Result<Any?>> = get(params)

/** The account status results, refreshed with the account when [refresh] is set (StatusCheckAction.statusFlow). */
@Suppress("UNCHECKED_CAST")
internal fun StatusCheckAction.observe(refresh: Boolean): Flow<app.flow3.Result<Any?>> =
    statusFlow(refresh) as Flow<app.flow3.Result<Any?>>

/** Whether the demo flag is set (the handler's one answer to Unit). */
@Suppress("UNCHECKED_CAST")
internal suspend fun VehicleRefreshAction.execute(input: Unit): Boolean =
    (this as SuspendHandler<Unit, Any?>).handle(input) as Boolean
