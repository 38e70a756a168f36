/*
 * Drives the vehicle control screen's State. At construction it starts four actions through
 * runAction and loads the share options based on which map apps are installed. Position events set
 * the share button and the stored location, and the open and close handlers toggle the dialog
 * flag. Picking an option launches OpenLocationLambda with the stored position. Honk and flash run
 * one at a time through CollectShareLocationLambda, guarded by the honkAndFlash flags; each update
 * copies the current State and passes it to setState.
 */
package app.vehicle12

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import app.account2.ProviderAction
import app.account2.UserNameFetcher
import app.action5.ActionExecutor
import app.capability.hasCapability
import app.data.RequestHandler
import app.deeplink.EmailUpdateHandler
import app.deeplink.isInstalled
import app.deeplink.RequestProcessor
import app.events.EventHandler
import app.flow.transform.VehicleFlowCombiner
import app.flow.transform.VehicleSourceProvider
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.flow5.RemoteConfig as PlaceUrlOpener
import map.overlay.GeoLocation
import openapp.AppInfo
import app.parking.pay.ClearSessionAction
import app.parking.pay.HonkAction
import app.parking.pay.HonkFlashFactory
import app.parking.pay.SessionLoader
import app.parking2.FlowCollectorRunner
import app.vehicle3.VehiclePosition
import app.power.ChargingDialogFlow
import app.resources.StringResource
import app.state5.BaseViewModel
import app.vehicle.delivery.CapabilityId
import app.analytics3.ActionKind
import app.myvehicle.ShareOptionState
import honk.HonkAndFlashMode

class VehicleControlViewModel(
    vehicleSourceProvider: VehicleSourceProvider,
    vehicleFlowCombiner: VehicleFlowCombiner,
    flowCollectorRunner: FlowCollectorRunner,
    providerAction: ProviderAction,
    honkFlashFactory: HonkFlashFactory,
    clearSessionAction: ClearSessionAction,
    honkAction: HonkAction,
    userNameFetcher: UserNameFetcher,
    sessionLoader: SessionLoader,
    chargingDialogFlow: ChargingDialogFlow,
    actionExecutor: ActionExecutor,
    eventHandler: EventHandler,
    requestHandler: RequestHandler,
    emailUpdateHandler: EmailUpdateHandler,
    placeUrlOpener: PlaceUrlOpener,
    requestProcessor: RequestProcessor,
    stringResource: StringResource
) : BaseViewModel<State>(
    initialState = State()
) {
    /**
     * The constructor's collaborators are exposed as public properties so the lambda classes can
     * reach them through the view model.
     */
    val vehicleStatusRepository: ClearSessionAction = clearSessionAction
    val honkAndFlashRepository: HonkAction = honkAction
    val parkingSessionRepository: UserNameFetcher = userNameFetcher
    val shareLocationRepository: SessionLoader = sessionLoader
    val invalidStatusUseCase: ChargingDialogFlow = chargingDialogFlow
    val settingsStore: ActionExecutor = actionExecutor
    val tracker: EventHandler = eventHandler
    val eventLogger: RequestHandler = requestHandler
    val mapsAvailabilityChecker: EmailUpdateHandler = emailUpdateHandler
    val placeUrlOpener: PlaceUrlOpener = placeUrlOpener
    val mapIntentLauncher: RequestProcessor = requestProcessor
    val stringProvider: StringResource = stringResource

    /**
     * All of these start as soon as the view model is constructed; the share-options load runs
     * directly in viewModelScope rather than through runAction.
     */
    init {
        runAction(CombinedParkingLambda(
            providerAction = providerAction,
            honkFlashFactory = honkFlashFactory,
            viewModel = this
        ))
        runAction(VehiclePositionLambda(
            vehicleFlowCombiner = vehicleFlowCombiner,
            viewModel = this
        ))
        runAction(CollectParkingSessionLambda(
            parkingSessionFlow = flowCollectorRunner,
            viewModel = this
        ))
        runAction(CollectInvalidStatusLambda(
            vehicleStatusFlow = vehicleSourceProvider,
            viewModel = this
        ))
        viewModelScope.launch(block = InitShareOptionsLambda(this))
    }

    suspend fun loadShareOptions() {
        // GoogleMapsLink is offered in every case; app-specific options follow only when the app
        // is installed. With only Google Maps installed, the list is [GoogleMapsLink, GoogleMaps].
        val isGoogleMapsInstalled = mapsAvailabilityChecker.isInstalled(AppInfo.GoogleMaps)
        val isMapyCzInstalled = mapsAvailabilityChecker.isInstalled(AppInfo.MapyCz)
        // State is read after the two installation checks, so the copy starts from the latest
        // state rather than one read before those calls.
        val currentState = state
        val shareLocationState = currentState.shareVehicleLocation
        val options = mutableListOf<ShareLocationLinkType>()
        options.add(ShareLocationLinkType.GoogleMapsLink)
        if (isGoogleMapsInstalled) {
            options.add(ShareLocationLinkType.GoogleMaps)
        }
        if (isMapyCzInstalled) {
            options.add(ShareLocationLinkType.MapyCz)
        }
        setState(
            currentState.copy(
                shareVehicleLocation = shareLocationState.copy(
                    shareOptions = options
                )
            )
        )
    }

    suspend fun handleLocationEvent(result: UiEvent<VehiclePosition>) {
        // Loading and errors hide the share button but keep the last stored location.
        when (result) {
            Loading, is ErrorResult -> {
                val currentState = state
                setState(
                    currentState.copy(
                        shareVehicleLocation = currentState.shareVehicleLocation.copy(
                            isButtonVisible = false
                        )
                    )
                )
            }
            is SuccessResult -> {
                // On success, the new position is stored; the button shows only when the
                // capabilities include ParkingPosition.
                val capabilities = parkingSessionRepository.getCapabilities()
                val hasFeature = hasCapability(capabilities, CapabilityId.ParkingPosition)
                // State is read after the capability lookup so that the copy reflects any change
                // made meanwhile.
                val currentState = state
                val position = result.value
                val location = GeoLocation(
                    latitude = position.latitude,
                    longitude = position.longitude
                )
                setState(
                    currentState.copy(
                        shareVehicleLocation = currentState.shareVehicleLocation.copy(
                            isButtonVisible = hasFeature,
                            location = location
                        )
                    )
                )
            }
        }
    }

    // Closes the share dialog; the location is kept.
    fun clearShareLocation() {
        val currentState = state
        setState(
            currentState.copy(
                shareVehicleLocation = currentState.shareVehicleLocation.copy(
                    isDialogOpen = false
                )
            )
        )
    }

    // The handlers the my-vehicle screen binds (app.screens2.VehicleActionsKt's ParkingScreen).

    /** The running parking session's detail (the pay-to-park session screen). */
    fun onParkingSession() {
        vehicleStatusRepository.invoke()
    }

    fun onHonk() = runHonkAndFlash(HonkAndFlashMode.HonkAndFlash)

    fun onFlash() = runHonkAndFlash(HonkAndFlashMode.Flash)

    /**
     * One command at a time: CollectShareLocationLambda sends it through [shareLocationRepository] and the
     * dispatcher marks the mode's flag while it loads; an error clears the flags.
     */
    private fun runHonkAndFlash(mode: HonkAndFlashMode) {
        val current = state.honkAndFlash
        // Taps are ignored while either flag is set. For example, with isActionShowed true from a
        // running honk, onFlash returns without launching.
        if (current.isActionShowed || current.shouldFinishSuccessfully) return
        viewModelScope.launch(block = CollectShareLocationLambda(this, mode))
    }

    fun onOpenShareVehicleLocation() {
        // Only the dialog flag changes; the share options and location stay as loaded.
        val currentState = state
        setState(
            currentState.copy(
                shareVehicleLocation = currentState.shareVehicleLocation.copy(isDialogOpen = true)
            )
        )
    }

    /**
     * Closing the sheet uses the same path as clearing: only isDialogOpen is reset.
     */
    fun onCloseShareVehicleLocation() = clearShareLocation()

    /** Opens the position in the chosen way and closes the sheet; without a known position only the sheet closes. */
    fun onShareVehicleLocation(option: ShareOptionState) {
        // The location is captured before the dialog closes; a null location skips the launch.
        val location = state.shareVehicleLocation.location
        clearShareLocation()
        if (location != null) {
            // OpenLocationLambda receives the captured non-null location, so later state changes
            // don't alter which position opens.
            viewModelScope.launch(block = OpenLocationLambda(option.type, this, location))
        }
    }

    /** The car lacks the remote services' licence: the subscriptions, where it is bought. */
    fun onPaidService() {
        // Navigation goes through vehicleStatusRepository's own viewModel, not through this view
        // model.
        vehicleStatusRepository.viewModel.navigateTo(ActionKind.Subscriptions)
    }
}
