/*
 * Backs a vehicle screen by holding a VehicleUiState and turning loaded vehicle results into that
 * state, a status banner, overlay events and error messages. The init block starts many
 * independent collectors, some through viewModelScope.launch and some through runAction, each
 * feeding state changes or reload requests. Reloads collect the garage flow through StateEmitter;
 * each vehicle result then reaches handleVehicleResult, which shows the vehicle, falls back to the
 * garage when the vehicle is not found, or marks the state as errored. lastVehicleId is the shared
 * state that lets showVehicle run vehicle-change work only when the VIN differs from the one last
 * shown. The companion wraps collectConnectionStatus and handleVehicleError as static functions
 * that take an explicit Continuation.
 */
package app.vehicle.ui3

import app.R
import androidx.lifecycle.viewModelScope
import app.account2.SessionFactoryAction
import app.vehicle5.VehicleFlowFactory
import app.vehicle5.FeatureMapper
import app.vehicle5.OpenGarageAction
import app.vehicle5.OpenDemoGarageAction
import app.vehicle5.VehicleDependenciesAction
import app.account2.ActivationStatusMapper
import app.vehicle5.UpdateBatterySupportAction
import app.vehicle.backup.CreateBackupFlowAction
import app.vehicle5.VehicleStateLoader
import app.vehicle5.StatusFlowProvider
import app.account2.HolderAction
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.activation.EnrollmentResetSupplier
import app.vehicle5.OpenEnrollmentVinInputAction
import app.vehicle5.OpenMessageCenterAction
import app.vehicle5.OpenServicesBackupAction
import app.account2.PipelineAction
import app.pins.DataLoader
import app.mapping2.OverviewPresenter
import app.mapping2.DetailPresenter
import app.flow6.BatchRunner
import app.resources.StringResource
import app.action5.ActionExecutor
import app.action5.ActionResolver
import app.events.EventHandler
import app.data.RequestHandler
import app.vehicle.backup.NotifyResultAction
import app.vehicle.backup.ServiceBackupLookup
import app.activation.FlowSupplier
import app.vehicle5.VehicleConnectionStatusAction
import app.enrollment2.EventEmitter
import app.enrollment2.CloseSessionAction
import app.userprofile.ObserveValidityAction
import app.demo.DemoEnableRunner
import app.demo.VehicleRefreshAction
import app.flow6.StartupFlow
import app.state5.BaseViewModel
import app.mapscreen.FilteredFlowProvider
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.VehicleNotFoundException
import app.vehicle.delivery.VehicleState
import app.vehicle.delivery.Vin
import app.mapscreen.MapScreenStore
import app.flow15.FuelTypeSubmitHandler
import app.servicedetail.ServiceRefreshFlow
import app.flow6.DealerLookup
import app.vehicle5.CarCommandHandler
import app.auth.AuthHolder
import app.coroutines.RatingPromptGate
import app.vehicle.coroutines.UpdateStatusProvider
import app.vehicle5.VehicleDashboardFactory
import app.features.FeatureFlagProvider
import app.action3.FlowHelper
import app.ui9.StateUpdater
import app.kola.LazyFactory as ResetUpdate
import kotlinx.coroutines.CoroutineScope
import app.snackbar.SnackbarMessage
import app.banner.OverlayType
import app.vehicle.connection.VehicleConnectionStatus
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Most collaborators stay as public properties, but notificationObserver is a plain constructor
 * parameter, so it is reachable only from init. The initial state passed to BaseViewModel is
 * positional, so its arguments must stay in VehicleUiState's constructor order; it starts with an
 * empty list and VehicleConnectionStatus.Offline.
 */
class VehicleViewModel(
    val vehicleStatusProvider: SessionFactoryAction,
    val loadVehicle: VehicleFlowFactory,
    val vehicleFeatures: FeatureMapper,
    val refreshVehicle: OpenGarageAction,
    val vehicleImages: OpenDemoGarageAction,
    val syncFeatures: VehicleDependenciesAction,
    val statusMapper: ActivationStatusMapper,
    val vehicleSummary: UpdateBatterySupportAction,
    val selectionRepository: CreateBackupFlowAction,
    val observeConnection: VehicleStateLoader,
    val vehicleHistory: StatusFlowProvider,
    val statusRefresher: HolderAction,
    val fleetRepository: EnrollmentResetSupplier,
    val vehicleMode: OpenEnrollmentVinInputAction,
    val vehicleKeys: OpenMessageCenterAction,
    val vehicleLocation: OpenServicesBackupAction,
    val garageVehicles: PipelineAction,
    val remoteConfig: DataLoader,
    notificationObserver: OverviewPresenter,
    val notificationRepository: DetailPresenter,
    val onboardingRepository: BatchRunner,
    val resourceProvider: StringResource,
    val messagePresenter: ActionExecutor,
    val messageQueue: ActionResolver,
    val navigator: EventHandler,
    val analyticsTracker: RequestHandler,
    val clearSelection: NotifyResultAction,
    val selectedVin: ServiceBackupLookup,
    val fleetSync: FlowSupplier,
    val vehicleCommands: VehicleConnectionStatusAction,
    val showOverlay: EventEmitter,
    val hideOverlay: CloseSessionAction,
    val settingsRepository: ObserveValidityAction,
    val accessRepository: DemoEnableRunner,
    val checkAccess: VehicleRefreshAction,
    val onboardingStatus: StartupFlow,
    val observeReadiness: FilteredFlowProvider,
    val readinessRepository: MapScreenStore,
    val serviceRepository: FuelTypeSubmitHandler,
    val trackingRepository: ServiceRefreshFlow,
    val onboardingFlags: DealerLookup,
    val onVehicleChanged: CarCommandHandler,
    val batteryRepository: AuthHolder,
    val mapRepository: RatingPromptGate,
    val keyRepository: UpdateStatusProvider,
    val vehicleWidget: VehicleDashboardFactory,
    val announcementRepository: FeatureFlagProvider,
) : BaseViewModel<VehicleUiState>(
    VehicleUiState(
        "", emptyList(), null, true, false, null, null, false, false, false, true, null, false, false,
        false, null, false, false, false, null, VehicleConnectionStatus.Offline, false,
    ),
) {

    // Starts at null, so the first vehicle that showVehicle shows with a non-null VIN counts as a
    // change; showVehicle alone updates it.
    var lastVehicleId: Vin? = null

    // Whether the rating prompt's alert shows (CollectAlertLambda, StateCollector kind 1): the gate's answer.
    val alertVisible: RatingPromptGate get() = mapRepository

    // Whether "what's new" shows (WhatsNewLambda, StateCollector kind 4): the app version check's flow.
    val observeWhatsNew: UpdateStatusProvider get() = keyRepository

    // The car's wake-up events (StateCollector kind 3 reloads the car once it woke): the
    // "vehicle-connection-status" events the connection status action observes.
    val pushEvents: VehicleConnectionStatusAction get() = vehicleCommands

    // The nomination events (StateCollector kind 9 reloads on profile-downloaded/owner-verified):
    // the flow supplier over the primary and guest nomination flows.
    val keyRequests: FlowSupplier get() = fleetSync

    // The selected car's VIN, repeated ones dropped (StateCollector kind 10).
    val vehicleInfoState: HolderAction get() = statusRefresher

    // The cached status result the sync job reads through OverviewPresenter; cleared once handled.
    val userPreferences: DetailPresenter get() = notificationRepository

    // The selected car's state results, loaded per VIN (EventHandlerLambda handles each).
    val vehicleResults: SessionFactoryAction get() = vehicleStatusProvider

    // The signed-in user's profile (StateCollector kind 5 reads its capabilities: product board
    // and test drive): the profile flow under the user repository's validity check.
    val loadingState: ObserveValidityAction get() = settingsRepository

    // Where an operation request's outcome shows (handleOperationRequest, ViewModelCallbackAdapter
    // kind 5): the screen's snackbar notices, warning dialogs and error overlay, the channels that
    // handleVehicleError hands to handleError.
    val showSnackbar: ActionExecutor get() = messagePresenter
    // These getters return the same constructor objects that handleVehicleError passes to
    // handleError, so both names refer to one channel.
    val showWarning: RequestHandler get() = analyticsTracker
    val showError: EventHandler get() = navigator

    // The battery support update succeeded: the car is loaded again, as after a wake-up.
    fun onBatterySupportUpdated() {
        // The reload runs in its own coroutine, so this call returns at once, and the reload ends
        // if the view model's scope is cancelled.
        viewModelScope.launch { reloadVehicle() }
    }

    // The app rating prompt answered or closed (design.AppRatingDialog): it shows no more.
    fun onAppRatingDialogDismiss() = updateState(getState().copy(isAppRatingDialogVisible = false))

    // Loads the initial vehicle of the account again (RefreshLambda runs it at start).
    suspend fun refresh() {
        // Suspends until onboardingStatus.execute() returns; it adds no state of its own.
        onboardingStatus.execute()
    }

    // Each line hands a separate block to viewModelScope.launch or to runAction, in the listed
    // order; none of the blocks here waits for another's result.
    init {
        viewModelScope.launch(block = LaunchCoroutineN(2, null) as suspend CoroutineScope.() -> Unit)
        runAction(LaunchCoroutineO(this, null) as suspend CoroutineScope.() -> Unit)
        // notificationObserver is used here and in InvalidStatusSyncJob, both of which receive it
        // directly because it is not stored as a property.
        runAction(SessionLauncher(notificationObserver, this, null) as suspend CoroutineScope.() -> Unit)
        runAction { ObserveRefreshJob(this@VehicleViewModel).run() }
        runAction(CollectBannerLambda(this))
        viewModelScope.launch(block = CollectSearchLambda(this))
        runAction { InvalidStatusSyncJob(notificationObserver, this@VehicleViewModel).run() }
        runAction { ObserveStateJob(this@VehicleViewModel).run() }
        viewModelScope.launch(block = StartCollectLambda(this))
        runAction {
            // The readiness source is adapted with FlowHelper.asFlow, and each value goes to a
            // ScopedCollector bound to both this coroutine's scope and the view model.
            FlowHelper.asFlow(observeReadiness).collect(ScopedCollector(4, this, this@VehicleViewModel))
        }
        runAction(ObserveBatteryJob(this, null))
        runAction(ObserveMapJob(this, null))
        runAction(CollectAlertLambda(this))
        viewModelScope.launch(block = RefreshLambda(this))
        runAction(WhatsNewLambda(this))
        viewModelScope.launch(block = FlagRefreshLambda(this))
    }

    // Acts only while isDemoLabelVisible is true, which showVehicle sets from the checkAccess
    // answer. The features it sends are the ones showVehicle last stored, and the call suspends
    // until the sync flow completes.
    suspend fun syncInputs() {
        if (currentState.isDemoLabelVisible) {
            val input = currentState.deliveredVehicleFeatures
            // collect() only drives the sync flow, ignoring the emitted values.
            (syncFeatures(input) as kotlinx.coroutines.flow.Flow<*>).collect()
        }
    }

    // Only the first value of the connection flow is taken; that value is itself a flow, and it is
    // collected by StateCollector until it ends. Later values of the outer flow are never read
    // here.
    suspend fun collectConnectionStatus() {
        (FlowHelper.asFlow(observeConnection).first() as kotlinx.coroutines.flow.Flow<*>).collect(StateCollector(this, 11))
    }

    // Access errors show a snackbar naming the selected VIN and then clear the selection. Every
    // other non-null error goes to handleError with the snackbar, dialog and error channels and a
    // retry action. A null error that isVehicleAccessError does not accept is dropped without any
    // message.
    suspend fun handleVehicleError(error: AppError?) {
        if (!isVehicleAccessError(error)) {
            if (error != null) {
                handleError(
                    error,
                    messagePresenter,
                    navigator,
                    analyticsTracker,
                    resourceProvider,
                    viewModelScope,
                    onRetry = ErrorRetryAction(this, 1),
                )
            }
            // Returning here keeps non-access errors away from the selection-clearing path below.
            return
        }
        // When no VIN is selected, the snackbar is skipped, but the selection is still cleared.
        val vin = selectedVin(Unit)
        if (vin != null) {
            // The VIN is formatted into the string resource, so the message names the car that
            // failed to load.
            val text = resourceProvider.getString(R.string.cannot_load_vehicle_details, vin)
            messagePresenter.show(SnackbarMessage(text = text), false)
        }
        clearSelection.invoke(null)
    }

    // Loads the selected car again through the garage (after a wake-up, a downloaded profile or a
    // retry), as the sync job's refresh does.
    suspend fun reloadVehicle() {
        // Runs a normal, non-fallback garage collection with refresh set, in contrast to the
        // not-found fallback in handleVehicleResult, which passes (true, false).
        collectGarage(false, true)
    }

    // Suspends until the garage flow completes. Every emitted value goes to a StateEmitter that
    // carries both flags unchanged.
    suspend fun collectGarage(isFallback: Boolean, refresh: Boolean) {
        FlowHelper.asFlow(garageVehicles)
            .collect(StateEmitter(this, isFallback, refresh, 0))
    }

    // Builds the full screen state in one setState call, applies three StateUpdater updates,
    // handles a VIN change, and then picks the overlay. The showLoading flag only affects that
    // final overlay choice.
    suspend fun showVehicle(result: SuccessResult<DeliveredVehicle>, showLoading: Boolean) {
        val vehicle = result.value
        val features = vehicleFeatures.collectFeatures(vehicle.detail?.deliveredVehicleSpecification)
        // The single access answer sets isDemoLabelVisible, and its inverse sets
        // isTitleClickEnabled, so the title is clickable exactly when the demo label is hidden.
        val isAccessGranted = checkAccess.handle(Unit) as Boolean
        val state = currentState
        val detail = vehicle.detail
        // Keep the previous error flag while the vehicle details are still missing
        val hasLoadError = if (detail == null) currentState.isError else false
        // The banner is chosen by the enum's ordinal, so reordering that enum changes which banner
        // shows. For example, ordinal 1 gives the deactivated banner with the details button,
        // ordinals 3, 4, 5 and 8 give no banner, and an ordinal above 8 throws.
        val banner = when (ActivationStatusMapper.mapActivationStatus(vehicle).ordinal) {
            0 -> InvalidVehicleStatus(
                title = resourceProvider.getString(R.string.vehicle_banner_not_activated_title),
                body = resourceProvider.getString(R.string.vehicle_banner_not_activated_message),
                buttonText = resourceProvider.getString(R.string.vehicle_banner_action_activate),
            )
            1 -> InvalidVehicleStatus(
                title = resourceProvider.getString(R.string.vehicle_banner_deactivated_title),
                body = resourceProvider.getString(R.string.vehicle_banner_deactivated_message),
                buttonText = resourceProvider.getString(R.string.vehicle_banner_action_details),
            )
            // No button text is passed for this banner, unlike ordinals 0, 1 and 6.
            2 -> InvalidVehicleStatus(
                title = resourceProvider.getString(R.string.vehicle_banner_activation_title),
                body = resourceProvider.getString(R.string.vehicle_banner_activation_message),
            )
            3, 4, 5, 8 -> null
            6 -> InvalidVehicleStatus(
                title = resourceProvider.getString(R.string.vehicle_banner_offline_title),
                body = resourceProvider.getString(R.string.vehicle_banner_offline_message),
                buttonText = resourceProvider.getString(R.string.vehicle_banner_action_activate),
            )
            // Like ordinal 2, this banner has a title and body but no button.
            7 -> InvalidVehicleStatus(
                title = resourceProvider.getString(R.string.vehicle_banner_updating_title),
                body = resourceProvider.getString(R.string.vehicle_banner_updating_message),
            )
            else -> throw NoWhenBranchMatchedException()
        }
        // A missing name becomes an empty string. isVehicleCached and isVehicleDetailAvailable are
        // both true exactly when detail is non-null, while loading and the empty state are always
        // switched off here.
        setState(
            state.copy(
                vehicleName = vehicle.name ?: "",
                deliveredVehicleFeatures = features,
                invalidVehicleStatus = banner,
                isVehicleLoading = false,
                vin = vehicle.vin,
                devicePlatform = vehicle.devicePlatform,
                isEmptyState = false,
                isVehicleCached = detail != null,
                isVehicleDetailAvailable = detail != null,
                isDemoLabelVisible = isAccessGranted,
                isTitleClickEnabled = !isAccessGranted,
                vehicleState = vehicle.state,
                isError = hasLoadError,
            ),
        )
        // These three updates run after setState, in this order; each receives the same vehicle
        // with a different selector value.
        StateUpdater.update(this, ValueProviderA(vehicle, 0))
        StateUpdater.update(this, ValueProviderA(vehicle, 1))
        StateUpdater.update(this, ValueProviderA(vehicle, 2))
        val vin = vehicle.vin
        // Showing VIN A twice runs this block only the first time; a later VIN B runs it again.
        // The VIN is recorded before onVehicleChanged is called.
        if (lastVehicleId != vin) {
            StateUpdater.sendEvent(this, ResetUpdate(10))
            lastVehicleId = vin
            onVehicleChanged.handle(Unit)
        }
        val vehicleState = vehicle.state
        // The loading overlay takes precedence. For example, PrimaryUserUnknownToVehicle with
        // showLoading true shows LoadingCar, and only with showLoading false does it get
        // MissingActivation.
        if (vehicleState != VehicleState.Activated && vehicleState != VehicleState.GuestUser && showLoading) {
            showOverlay.emitEvent(OverlayType.LoadingCar)
        } else if (vehicleState == VehicleState.PrimaryUserUnknownToVehicle) {
            showOverlay.emitEvent(OverlayType.MissingActivation)
        } else {
            // Reached for Activated or GuestUser, or, when showLoading is false, for any state
            // except PrimaryUserUnknownToVehicle.
            hideOverlay.invoke()
        }
    }

    // A success is shown and Loading only sets the loading flag. An error either falls back to the
    // garage or marks the state as errored. ignoreNotFound turns off the fallback, and showLoading
    // picks the overlay on the error path.
    suspend fun handleVehicleResult(
        result: UiEvent<DeliveredVehicle>,
        ignoreNotFound: Boolean,
        showLoading: Boolean,
    ) {
        when (result) {
            is SuccessResult -> showVehicle(result, showLoading)
            is ErrorResult -> {
                // A vehicle that no longer exists falls back to the garage
                if (result.cause is VehicleNotFoundException && !ignoreNotFound) {
                    // Re-collects the garage as a fallback without refresh, so another vehicle can
                    // replace the one that was not found.
                    collectGarage(true, false)
                } else {
                    // The overlay on an error follows showLoading alone, whatever the vehicle's
                    // state was.
                    if (showLoading) {
                        showOverlay.emitEvent(OverlayType.LoadingCar)
                    } else {
                        hideOverlay.invoke()
                    }
                    // All three resets run before the error flag is set.
                    StateUpdater.update(this@VehicleViewModel, ResetUpdate(11))
                    StateUpdater.update(this@VehicleViewModel, ResetUpdate(12))
                    StateUpdater.update(this@VehicleViewModel, ResetUpdate(13))
                    // With isError true, a later showVehicle whose vehicle has no detail keeps the
                    // flag, because it copies the previous isError in that case.
                    setState(currentState.copy(isVehicleLoading = false, isError = true))
                    // The dialog runs in its own coroutine, so handleVehicleResult returns without
                    // waiting for it.
                    viewModelScope.launch { handleErrorDialog(result) }
                }
            }
            is Loading -> setState(currentState.copy(isVehicleLoading = true))
        }
    }

    /** [showVehicle] under the name its resume frame (ViewModelContinuationQ) calls. */
    suspend fun applyUserState(result: SuccessResult<DeliveredVehicle>, showLoading: Boolean) = showVehicle(result, showLoading)

    // Each static entry starts the suspend call with startCoroutineUninterceptedOrReturn. It
    // returns COROUTINE_SUSPENDED if the call suspends and resumes the given continuation when it
    // finishes; otherwise it returns the result directly.
    companion object {
        // Lists three VehicleState values. GuestUser is also one of the two states that
        // showVehicle exempts from the loading overlay.
        val guestUserStates: List<VehicleState> = listOf(
            VehicleState.GuestUser,
            VehicleState.GuestUserUnknownToVehicle,
            VehicleState.GuestUserWaiting,
        )

        /** Java entry for [collectConnectionStatus] under the name its resume frame (ViewModelContinuationI) calls. */
        @JvmStatic
        fun observeVehicleState(vm: VehicleViewModel, continuation: Continuation<Any?>): Any? =
            suspend { vm.collectConnectionStatus() }.startCoroutineUninterceptedOrReturn(continuation)

        /** Java entry for [handleVehicleError] under the name its resume frame (ViewModelContinuationJ) calls. */
        @JvmStatic
        fun showErrorMessage(vm: VehicleViewModel, error: AppError?, continuation: Continuation<Any?>): Any? =
            suspend { vm.handleVehicleError(error) }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
