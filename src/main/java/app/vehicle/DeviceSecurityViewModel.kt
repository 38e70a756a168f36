/*
 * Turns a stream of vehicle status events into the lock card's ViewState, keeps its view mode
 * current and sends lock and unlock requests. The init block starts four collectors. Status events
 * go through reduceState, view mode changes go through checkPlayProtection, and the lock/unlock
 * operation stream is collected for its side effects. External unlock requests follow the same
 * path as onUnlock. A lock or unlock that is accepted sets a transitional status with the switch
 * disabled, which stays until the next status event rebuilds the lock status and switch flags;
 * refused requests go to handleError, which opens one of two dialogs by cause. The companion
 * exposes two of the private suspend functions to Java callers in continuation-passing form.
 */
package app.vehicle

import app.R
import androidx.lifecycle.viewModelScope
import app.events.EventHandler
import app.action5.ActionExecutor
import app.actions.perform
import app.data3.VehicleStatusState
import app.demo.VehicleRefreshAction
import app.dialogs.warningOnFailureIntent
import app.extensions.buildErrorState
import app.ui10.getCapabilityStatus
import app.ui10.hasCapabilityWithoutAnyFlag as hasCapability
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.genx.mapping.SyncUseCase
import app.loading.SilentLoadingNotifier
import app.lock.EnrollmentQrIntroAction
import app.lock.LockVehicleUseCase
import app.lock.StoreStateProvider
import app.lock.UnlockErrors
import app.lock.UnlockVehicleUseCase
import app.lock.VehicleAccessRepository
import app.lock.VehicleStatusAction
import app.lock.VehicleStatusEventSource
import app.lock.VehicleStatusFlowFactory
import app.lock.VehicleStatusRepository
import app.logging.logDebug
import app.data.RequestHandler
import app.power.ChargingUpdateAction
import app.resources.StringResource
import app.settings8.ViewMode
import app.state5.BaseViewModel
import app.account2.HolderAction
import app.account2.ResolveAction
import app.account2.UserNameFetcher
import app.vehicle.delivery.CapabilityId
import app.vehicle.status.AccessPermissions
import app.vehicle.status.BonnetState
import app.vehicle.status.DoorsLockedState
import app.vehicle.status.LightsState
import app.vehicle.status.SunroofState
import app.vehicle.status.VehicleStatus
import app.vehicle.status.WindowsState
import warning.WarningData
import app.warning.WarningType
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import usecase.observe

/**
 * Every change to the state is made by passing a copy of the current state, starting from a
 * default ViewState, to setState.
 */
class DeviceSecurityViewModel(
        private val holderAction: VehicleStatusAction,
        @JvmField val stringResources: StringResource,
        private val resolveAction: ResolveAction,
        private val snackbarAction: HolderAction,
        private val settingsInfo: UserNameFetcher,
        private val lockAction: VehicleStatusRepository,
        private val sessionAction: SyncUseCase,
        private val ensureGatewayPinPairingUseCase: VehicleStatusFlowFactory,
        private val loadVehicleUseCase: LockVehicleUseCase,
        private val checkRightsUseCase: UnlockVehicleUseCase,
        private val updateServiceIntervalUseCase: VehicleAccessRepository,
        private val permissionsAction: ActionExecutor,
        private val trackingAction: RequestHandler,
        private val tangramAction: EventHandler,
        private val deeplinkAction: VehicleStatusEventSource,
        private val roleAction: ChargingUpdateAction,
        private val mixedAction: VehicleRefreshAction,
        private val mixedActixoSimpleAction: EnrollmentQrIntroAction,
        private val orPayRepository: StoreStateProvider,
        private val appSpiderVersionCheckUseCase: SilentLoadingNotifier
) : BaseViewModel<ViewState>(ViewState()) {

    // the dialog for error code 430 is shown only once
    private var errorDialogShown = false

    init {
        runAction {
            // reduceState may call setState itself (the 430 dialog) before it returns. Its result
            // is built from the state as it is after that call, so the error it set is kept when
            // this setState replaces the whole state.
            ensureGatewayPinPairingUseCase.observe().collect { result -> setState(reduceState(result as UiEvent<*>)) }
        }

        viewModelScope.launch {
            // Only the view mode field changes here, and a PlayProtection mode is first checked
            // against the user's access rights, so the stored mode can differ from the one
            // emitted.
            lockAction.viewMode.collect { viewMode -> setState(state.copy(viewMode = checkPlayProtection(viewMode))) }
        }

        // The lock's and unlock's operation requests as the backend reports them: a finished one refreshes the status
        runAction { updateServiceIntervalUseCase.requestAccess(app.vehicle.status.VehicleOperation.LockUnlockVehicle).collect() }

        runAction {
            deeplinkAction.unlockRequests.collect {
                // Each request gets its own coroutine, so the collector returns at once. A second
                // request that arrives while checkRightsUseCase is still running starts in
                // parallel instead of waiting.
                viewModelScope.launch {
                    logDebug { "Unlock requested" }
                    // A result that is neither SuccessResult nor ErrorResult leaves the state
                    // unchanged.
                    val result = checkRightsUseCase()
                    if (result is SuccessResult<*>) {
                        setState(state.copy(vehiclePrimaryState = LockStatus.Unlocking, isSwitchEnabled = false))
                    }
                    if (result is ErrorResult) {
                        handleError(result)
                    }
                }
            }
        }
    }

    /**
     * Causes are compared by equality against two known errors. Any other cause, such as a network
     * failure, is dropped here with no dialog and no state change.
     */
    private suspend fun handleError(error: ErrorResult) {
        if (error.cause == UnlockErrors.insufficientRightsError) {
            showCapabilityDialog()
        } else if (error.cause == UnlockErrors.insufficientSpinError) {
            settingsTransitionAction()
        }
    }

    /**
     * Builds the next state but does not store it (the caller does that), except for the one-time
     * error set inside the ErrorResult branch.
     */
    private suspend fun reduceState(result: UiEvent<*>): ViewState {
        return when (result) {
            is ErrorResult -> {
                if (result.cause is VehicleStatusState) {
                    val error = (result.cause as VehicleStatusState)
                    // errorDialogShown is never reset, so the dialog appears at most once per view
                    // model. For example, after a first 430 error sets the dialog, a second 430
                    // error, even one that comes after onErrorDismiss, skips this block.
                    if (error.code == 430 && errorDialogShown.not()) {
                        errorDialogShown = true
                        setState(
                                state.copy(
                                        error = result.buildErrorState(
                                                stringResources,
                                                title = stringResources.getString(R.string.vehicle_status_vehicle_cannot_be_unlocked_title),
                                                message = stringResources.getString(R.string.vehicle_status_vehicle_cannot_be_unlocked_text),
                                                positiveButton = stringResources.getString(R.string.dialog_ok),
                                                negativeButton = stringResources.getString(R.string.call)
                                        )
                                )
                        )
                    }
                }

                // An error that did not follow a Loading event keeps the last lock status and only
                // carries the existing error. An error that ends a load puts the card in the
                // Active mode with an Unknown lock status, and bases switch visibility on the
                // current capabilities.
                if (state.isLoading.not()) {
                    state.copy(isLoading = false, error = state.error)
                } else {
                    state.copy(
                            isLoading = false,
                            viewMode = ViewMode.Active,
                            vehiclePrimaryState = LockStatus.Unknown,
                            isSwitchVisible = AccessPermissions.hasAnyAccess(settingsInfo.fetchName())
                    )
                }


            }
            // Loading leaves the shown status in place. The error branch later reads this flag to
            // tell an error that ends a load from one that arrives without a Loading before it.
            Loading -> state.copy(isLoading = true, viewMode = ViewMode.Active)
            is SuccessResult<*> -> {

                val currentState = state
                // A SuccessResult carrying any other value type fails this cast.
                val status: VehicleStatus = result.value as VehicleStatus
                val payload = settingsInfo.fetchName()
                val isRefreshing = mixedAction()
                val hasAccess = payload.hasCapability(CapabilityId.Access, AccessPermissions.requiredAccessRights)
                // The switch is enabled only when access rights are held, mixedAction reports no
                // refresh and the doors are definitely locked or unlocked. For example,
                // TrunkOpened disables it even for a user with full rights.
                val isSwitchEnabled = hasAccess && !isRefreshing &&
                        status.overallStatus.doorsLocked in listOf(DoorsLockedState.Yes, DoorsLockedState.No)

                currentState.copy(
                        isLoading = false,
                        vehiclePrimaryState = when (status.overallStatus.doorsLocked) { // simple mapping doorsStatus -> mainSwitch
                            DoorsLockedState.Yes -> LockStatus.Locked
                            DoorsLockedState.No -> LockStatus.Unlocked
                            DoorsLockedState.Opened -> LockStatus.DoorsOpen
                            DoorsLockedState.TrunkOpened -> LockStatus.TrunkOpen
                            DoorsLockedState.Unknown -> LockStatus.Unknown
                        },
                        vehicleSecondaryStates = setOfNotNull(
                                VehicleSecondaryState(
                                        VehicleProperty.Windows,
                                        when (status.overallStatus.windows) {
                                            WindowsState.Open -> Severity.Warning
                                            WindowsState.Closed -> Severity.Ok
                                            WindowsState.Unknown -> Severity.Unknown
                                            WindowsState.Unsupported -> Severity.Ok
                                        }
                                ),
                                VehicleSecondaryState(
                                        VehicleProperty.Sunroof,
                                        when (status.detailStatus.sunRoofStatus) {
                                            SunroofState.Open -> Severity.Warning
                                            SunroofState.Closed -> Severity.Ok
                                            SunroofState.Unknown -> Severity.Unknown
                                            SunroofState.Unsupported -> Severity.Ok
                                        }
                                ),
                                VehicleSecondaryState(
                                        VehicleProperty.Bonnet,
                                        when (status.detailStatus.bonnetStatus) {
                                            BonnetState.Open -> Severity.Warning
                                            BonnetState.Closed -> Severity.Ok
                                            BonnetState.Unknown -> Severity.Unknown
                                        }
                                ),
                                VehicleSecondaryState(
                                        VehicleProperty.ParkingLights,
                                        when (status.overallStatus.lights) {
                                            LightsState.On -> Severity.Warning
                                            LightsState.Off -> Severity.Ok
                                            LightsState.Unknown -> Severity.Unknown
                                        }
                                ),
                                if (ViewMode.PlayProtection == payload.getCapabilityStatus(CapabilityId.State)) {
                                    VehicleSecondaryState(
                                            VehicleProperty.PlayProtection,
                                            Severity.Warning
                                    )
                                } else {
                                    null
                                }

                        ).sortedWith(compareBy<VehicleSecondaryState>({ it.state }, { it.property })),
                        isSwitchVisible = AccessPermissions.hasAnyAccess(payload),
                        isSwitchEnabled = isSwitchEnabled
                )
            }
        }
    }

    /**
     * Any mode other than PlayProtection passes through untouched. PlayProtection becomes Active
     * when the user holds the required access rights and stays as it is otherwise.
     */
    private suspend fun checkPlayProtection(viewMode: ViewMode): ViewMode {
        if (viewMode != ViewMode.PlayProtection) {
            return viewMode
        }
        val capabilities = settingsInfo.fetchName()
        return if (capabilities.hasCapability(CapabilityId.Access, AccessPermissions.requiredAccessRights)) {
            ViewMode.Active
        } else {
            viewMode
        }
    }

    private suspend fun showCapabilityDialog() {
        // The dialog's answer is ignored. The log below runs only after trackingAction returns.
        trackingAction(
                WarningData(
                        8,
                        stringResources.getString(R.string.vehicle_status_play_protection_dialog_hea),
                        stringResources.getString(R.string.vehicle_status_play_protection_dialog_text),
                        stringResources.getString(R.string.dialog_ok)
                )
        )

        logDebug { "Play protection dialog closed" }
    }

    private suspend fun settingsTransitionAction() {
        // The dialog data comes from warningOnFailureIntent, and trackingAction returns the user's
        // answer.
        val failureIssuePayload = stringResources.warningOnFailureIntent()
        val result = trackingAction(failureIssuePayload)
        // Only a Positive answer starts the enrollment action; any other answer, including a
        // dismissal, only logs.
        if (result == WarningType.Positive) {
            logDebug { "Failure dialog confirmed" }
            mixedActixoSimpleAction.perform()
        } else {
            logDebug { "Failure dialog dismissed" }
        }
    }

    /** The card's tap: opens the vehicle status screen. */
    fun onOpenVehicleStatus() {
        holderAction.invoke()
    }

    /**
     * The card's switch turned on: locks the car. A sent request shows Locking with the switch
     * disabled until the next status arrives; a refused one is handled as the unlock's errors are.
     */
    fun onLock() {
        // Same shape as the unlock path, but it uses runLockFlow and the Locking status. Both
        // checks are independent, and any other result type changes nothing.
        viewModelScope.launch {
            logDebug { "Lock requested" }
            val result = loadVehicleUseCase.runLockFlow()
            if (result is SuccessResult<*>) {
                setState(state.copy(vehiclePrimaryState = LockStatus.Locking, isSwitchEnabled = false))
            }
            if (result is ErrorResult) {
                handleError(result)
            }
        }
    }

    /**
     * The card's switch turned off: unlocks the car, as an unlock request from outside the card
     * does (Unlocking with the switch disabled until the next status arrives).
     */
    fun onUnlock() {
        viewModelScope.launch {
            logDebug { "Unlock requested" }
            val result = checkRightsUseCase()
            if (result is SuccessResult<*>) {
                setState(state.copy(vehiclePrimaryState = LockStatus.Unlocking, isSwitchEnabled = false))
            }
            if (result is ErrorResult) {
                handleError(result)
            }
        }
    }

    /** The error dialog's first button: closes the error. */
    fun onErrorDismiss() {
        // Clearing the error does not reset errorDialogShown, so a later 430 error does not reopen
        // this dialog.
        setState(state.copy(error = null))
    }

    /**
     * The error dialog's second button (the "cannot be unlocked" error's "Call"): this view model
     * holds no way to place the call, so it closes the error as the first button does.
     */
    fun onTerms() {
        onErrorDismiss()
    }

    /** The play protection dialog under the name its resume frame (ContinuationForLoad2) calls. */
    suspend fun showPlayProtectionDialog() = showCapabilityDialog()

    /** The failure dialog's positive-answer step under the name its resume frame (ContinuationForLoad3) calls. */
    suspend fun checkPositiveStatus() = settingsTransitionAction()

    /**
     * Each entry wraps the private suspend call in a lambda started on the caller's continuation.
     * startCoroutineUninterceptedOrReturn returns the value directly when the call finishes
     * without suspending, and the suspension marker when it suspends; in that case the result is
     * later delivered to the continuation.
     */
    companion object {
        /** Java entry for [checkPlayProtection]; a resumed frame carries the saved mode. */
        @JvmStatic
        fun checkPlayProtection(vm: DeviceSecurityViewModel, viewMode: ViewMode?, continuation: Continuation<Any?>): Any? {
            // The mode comes from the argument, then from a ContinuationForProperty frame, and
            // finally defaults to PlayProtection. For example, a null mode with a plain
            // continuation checks PlayProtection, which yields Active for a user with access
            // rights.
            val mode = viewMode ?: (continuation as? ContinuationForProperty)?.property ?: ViewMode.PlayProtection
            return suspend { vm.checkPlayProtection(mode) }.startCoroutineUninterceptedOrReturn(continuation)
        }

        /** Java entry for [reduceState]; a resumed frame carries the saved event. */
        @JvmStatic
        fun reduceState(vm: DeviceSecurityViewModel, result: UiEvent<*>?, continuation: Continuation<Any?>): Any? {
            // Unlike the mode entry, there is no default here. With a null result and a
            // continuation that is not a ContinuationForSync2, the null is cast to UiEvent and the
            // cast fails before reduceState runs.
            val event = result ?: (continuation as? ContinuationForSync2)?.first as UiEvent<*>
            return suspend { vm.reduceState(event) }.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
