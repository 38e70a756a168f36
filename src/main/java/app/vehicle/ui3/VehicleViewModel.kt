package app.vehicle.ui3

import app.R
import androidx.lifecycle.viewModelScope
import app.access.AccessRepository
import app.access.CheckAccessUseCase
import app.actions.ResetUpdate
import app.analytics.AnalyticsTracker
import app.announcement.AnnouncementRepository
import app.battery.BatteryRepository
import app.collect.LambdaFlowCollector
import app.collectors.ScopedCollector
import app.connectivity.ConnectionState
import app.error.AppError
import app.fleet.FleetRepository
import app.fleet.FleetSyncUseCase
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.flowext.asGuardedFlow
import app.keys.KeyRepository
import app.map.MapRepository
import app.message.MessagePresenter
import app.message.MessageQueue
import app.message.model.SnackbarMessage
import app.navigation.Navigator
import app.notification.NotificationObserver
import app.notification.NotificationRepository
import app.onboarding.OnboardingFlags
import app.onboarding.OnboardingRepository
import app.onboarding.OnboardingStatusUseCase
import app.overlay.HideOverlayUseCase
import app.overlay.ShowOverlayUseCase
import app.overlay.model.OverlayType
import app.readiness.ObserveReadinessUseCase
import app.readiness.ReadinessRepository
import app.remote.RemoteConfig
import app.resources.StringProvider
import app.selection.ClearSelectionUseCase
import app.selection.GetSelectedVinUseCase
import app.selection.SelectionRepository
import app.service.ServiceRepository
import app.settings.SettingsRepository
import app.state5.BaseViewModel
import app.tracking.TrackingRepository
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.VehicleNotFoundException
import app.vehicle.delivery.VehicleState
import app.vehicle.status.ObserveGarageUseCase
import app.vehicle.status.VehicleStatusMapper
import app.vehicle.status.VehicleStatusProvider
import app.vehicle.status.VehicleStatusRefresher
import app.vehicle.usecase.LoadVehicleFeaturesUseCase
import app.vehicle.usecase.LoadVehicleUseCase
import app.vehicle.usecase.ObserveConnectionUseCase
import app.vehicle.usecase.OnVehicleChangedUseCase
import app.vehicle.usecase.RefreshVehicleUseCase
import app.vehicle.usecase.SyncFeaturesUseCase
import app.vehicle.usecase.VehicleCommandsUseCase
import app.vehicle.usecase.VehicleHistoryUseCase
import app.vehicle.usecase.VehicleImageUseCase
import app.vehicle.usecase.VehicleKeyUseCase
import app.vehicle.usecase.VehicleLocationUseCase
import app.vehicle.usecase.VehicleModeUseCase
import app.vehicle.usecase.VehicleSummaryUseCase
import app.vehicle.usecase.VehicleWidgetUseCase
import app.viewmodel.handleError
import app.viewmodel.isVehicleAccessError
import app.viewmodel.sendEvent
import app.viewmodel.sendUpdate
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class VehicleViewModel(
    val vehicleStatusProvider: VehicleStatusProvider,
    val loadVehicle: LoadVehicleUseCase,
    val vehicleFeatures: LoadVehicleFeaturesUseCase,
    val refreshVehicle: RefreshVehicleUseCase,
    val vehicleImages: VehicleImageUseCase,
    val syncFeatures: SyncFeaturesUseCase,
    val statusMapper: VehicleStatusMapper,
    val vehicleSummary: VehicleSummaryUseCase,
    val selectionRepository: SelectionRepository,
    val observeConnection: ObserveConnectionUseCase,
    val vehicleHistory: VehicleHistoryUseCase,
    val statusRefresher: VehicleStatusRefresher,
    val fleetRepository: FleetRepository,
    val vehicleMode: VehicleModeUseCase,
    val vehicleKeys: VehicleKeyUseCase,
    val vehicleLocation: VehicleLocationUseCase,
    val garageVehicles: ObserveGarageUseCase,
    val remoteConfig: RemoteConfig,
    notificationObserver: NotificationObserver,
    val notificationRepository: NotificationRepository,
    val onboardingRepository: OnboardingRepository,
    val resourceProvider: StringProvider,
    val messagePresenter: MessagePresenter,
    val messageQueue: MessageQueue,
    val navigator: Navigator,
    val analyticsTracker: AnalyticsTracker,
    val clearSelection: ClearSelectionUseCase,
    val selectedVin: GetSelectedVinUseCase,
    val fleetSync: FleetSyncUseCase,
    val vehicleCommands: VehicleCommandsUseCase,
    val showOverlay: ShowOverlayUseCase,
    val hideOverlay: HideOverlayUseCase,
    val settingsRepository: SettingsRepository,
    val accessRepository: AccessRepository,
    val checkAccess: CheckAccessUseCase,
    val onboardingStatus: OnboardingStatusUseCase,
    val observeReadiness: ObserveReadinessUseCase,
    val readinessRepository: ReadinessRepository,
    val serviceRepository: ServiceRepository,
    val trackingRepository: TrackingRepository,
    val onboardingFlags: OnboardingFlags,
    val onVehicleChanged: OnVehicleChangedUseCase,
    val batteryRepository: BatteryRepository,
    val mapRepository: MapRepository,
    val keyRepository: KeyRepository,
    val vehicleWidget: VehicleWidgetUseCase,
    val announcementRepository: AnnouncementRepository,
) : BaseViewModel<VehicleUiState>(
    VehicleUiState(
        "", emptyList(), null, true, false, null, null, false, false, false, true, null, false, false,
        false, null, false, false, false, null, ConnectionState.Offline, false,
    ),
) {

    // Holds the VIN shown last, used to detect a vehicle change.
    var lastVehicleId: String? = null

    init {
        // Some observers start with viewModelScope.launch and others with runAction, so they are
        // not all started the same way.
        viewModelScope.launch(block = StartupJob(2, null))
        runAction(ObserveVehicleJob(this, null))
        runAction(ObserveNotificationsJob(notificationObserver, this, null))
        runAction(ObserveSelectionJob(this, null))
        runAction(ObserveFleetJob(this, null))
        viewModelScope.launch(block = ObserveConnectionJob(this, null))
        runAction(ObserveNotificationSettingsJob(notificationObserver, this, null))
        runAction(ObserveKeysJob(this, null))
        viewModelScope.launch(block = ObserveServicesJob(this, null))
        // Readiness results are handed to a collector bound to this view model.
        runAction {
            observeReadiness().collect(ScopedCollector(4, this, this@VehicleViewModel))
        }
        runAction(ObserveBatteryJob(this, null))
        runAction(ObserveMapJob(this, null))
        runAction(ObserveAccessJob(this, null))
        viewModelScope.launch(block = ObserveTrackingJob(this, null))
        runAction(ObserveAnnouncementsJob(this, null))
        viewModelScope.launch(block = ObserveSettingsJob(this, null))
    }

    suspend fun syncInputs() {
        // Features are synced only while the demo label is visible; otherwise this is a no-op.
        if (currentState.isDemoLabelVisible) {
            val input = currentState.deliveredVehicleFeatures
            // asGuardedFlow wraps the sync flow, and collect() only drives it, ignoring the
            // emitted values.
            syncFeatures(input).asGuardedFlow().collect()
        }
    }

    suspend fun collectConnectionStatus() {
        observeConnection().collect(ConnectionStatusCollector(this, 11))
    }

    // Vehicle access errors get a message naming the selected VIN and clear the selection. Other
    // non-null errors go to the shared handler with a retry action. A null error that is not an
    // access error is ignored.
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
            // Returning here keeps other errors from clearing the selection.
            return
        }
        val vin = selectedVin.get()
        if (vin != null) {
            val text = resourceProvider.getFormattedString(R.string.cannot_load_vehicle_details, vin)
            messagePresenter.show(SnackbarMessage(text = text), false)
        }
        // The selection is cleared even when no VIN was selected, so the message is skipped but
        // the clear still happens.
        clearSelection.clear(null)
    }

    // isFallback marks a garage load after a vehicle was not found; refresh is passed through to
    // the result handler.
    suspend fun collectGarage(isFallback: Boolean, refresh: Boolean) {
        garageVehicles().asGuardedFlow()
            .collect(LambdaFlowCollector(GarageResultHandler(this, isFallback, refresh, 0), 16))
    }

    suspend fun showVehicle(result: SuccessResult<DeliveredVehicle>, showLoading: Boolean) {
        val vehicle = result.value
        val features = vehicleFeatures.load(vehicle.detail?.deliveredVehicleSpecification)
        val isAccessGranted = checkAccess.execute(Unit)
        // The state is read after the suspending feature load and access check, so it includes
        // updates made while those ran.
        val state = currentState
        val detail = vehicle.detail
        // Keep the previous error flag while the vehicle details are still missing
        val hasLoadError = if (detail == null) currentState.hasLoadError else false
        // The mapper's ordinal picks the banner; a new mapper value past 8 reaches the else branch
        // and throws, so each added status needs its own case here.
        val banner = when (statusMapper.map(vehicle).ordinal) {
            0 -> VehicleBannerState(
                title = resourceProvider.getFormattedString(2131886973),
                message = resourceProvider.getString(2131886971),
                actionLabel = resourceProvider.getString(2131886972),
            )
            1 -> VehicleBannerState(
                title = resourceProvider.getFormattedString(2131886980),
                message = resourceProvider.getString(2131886978),
                actionLabel = resourceProvider.getString(2131886979),
            )
            2 -> VehicleBannerState(
                title = resourceProvider.getFormattedString(2131886968),
                message = resourceProvider.getString(2131886967),
            )
            // These statuses show no banner, which clears any banner left from a previous vehicle
            // because the state copy below overwrites it.
            3, 4, 5, 8 -> null
            6 -> VehicleBannerState(
                title = resourceProvider.getFormattedString(2131886963),
                message = resourceProvider.getString(2131886962),
                actionLabel = resourceProvider.getString(2131886972),
            )
            7 -> VehicleBannerState(
                title = resourceProvider.getFormattedString(2131886965),
                message = resourceProvider.getString(2131886964),
            )
            else -> throw NoWhenBranchMatchedException()
        }
        // Every field set here is taken from this vehicle, so switching vehicles leaves none of
        // the previous vehicle's values in these fields.
        setState(
            state.copy(
                vehicleName = vehicle.name ?: "",
                deliveredVehicleFeatures = features,
                banner = banner,
                isVehicleLoading = false,
                vin = vehicle.vin,
                vehicleModel = vehicle.model,
                isPlaceholder = false,
                isVehicleDetailAvailable = detail != null,
                isAccessGranted = isAccessGranted,
                showAccessHint = !isAccessGranted,
                vehicleState = vehicle.state,
                hasLoadError = hasLoadError,
            ),
        )
        sendUpdate(VehicleInfoUpdate(vehicle, 0))
        sendUpdate(VehicleInfoUpdate(vehicle, 1))
        sendUpdate(VehicleInfoUpdate(vehicle, 2))
        val vin = vehicle.vin
        // Runs only when the VIN differs from the last one shown, so repeated emissions for the
        // same vehicle do not re-send the reset event or re-run onVehicleChanged. The first
        // vehicle always counts as a change, since lastVehicleId starts null.
        if (lastVehicleId != vin) {
            sendEvent(ResetUpdate(10))
            // Store the VIN before running onVehicleChanged, so a re-entrant showVehicle for the
            // same vehicle sees it as already handled.
            lastVehicleId = vin
            onVehicleChanged.execute(Unit)
        }
        val vehicleState = vehicle.state
        // Activated and GuestUser states never get the loading overlay; any other state shows it
        // only when showLoading is set. Because this branch is checked first,
        // PrimaryUserUnknownToVehicle with showLoading set gets LoadingCar, not MissingActivation.
        if (vehicleState != VehicleState.Activated && vehicleState != VehicleState.GuestUser && showLoading) {
            showOverlay.show(OverlayType.LoadingCar)
        } else if (vehicleState == VehicleState.PrimaryUserUnknownToVehicle) {
            showOverlay.show(OverlayType.MissingActivation)
        } else {
            hideOverlay()
        }
    }

    suspend fun handleVehicleResult(
        result: UiEvent<DeliveredVehicle>,
        ignoreNotFound: Boolean,
        showLoading: Boolean,
    ) {
        when (result) {
            is SuccessResult -> showVehicle(result, showLoading)
            is ErrorResult -> {
                // A vehicle that no longer exists falls back to the garage
                if (result.error is VehicleNotFoundException && !ignoreNotFound) {
                    collectGarage(true, false)
                } else {
                    // The overlay follows showLoading here regardless of vehicle state, since no
                    // vehicle is known on error.
                    if (showLoading) {
                        showOverlay.show(OverlayType.LoadingCar)
                    } else {
                        hideOverlay()
                    }
                    // Reset the dependent sections before flagging the error so stale data from
                    // the previous vehicle is not shown next to it.
                    sendUpdate(ResetUpdate(11))
                    sendUpdate(ResetUpdate(12))
                    sendUpdate(ResetUpdate(13))
                    setState(currentState.copy(isVehicleLoading = false, hasLoadError = true))
                    // Error handling runs in its own coroutine, so this result handler returns
                    // without waiting for the message or navigation.
                    viewModelScope.launch(block = VehicleErrorJob(result, this, null))
                }
            }
            is Loading -> setState(currentState.copy(isVehicleLoading = true))
        }
    }

    companion object {
        /**
         * Guest states cover the plain guest and the unknown and waiting variants.
         */
        val guestUserStates: List<VehicleState> = listOf(
            VehicleState.GuestUser,
            VehicleState.GuestUserUnknownToVehicle,
            VehicleState.GuestUserWaiting,
        )
    }
}
