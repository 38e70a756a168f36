package app.myvehicle

import androidx.lifecycle.viewModelScope
import app.R
import app.account2.UserNameFetcher
import app.action3.FlowHelper
import app.analytics3.ActionKind
import app.deeplink.EmailUpdateHandler
import app.deeplink.RequestProcessor
import app.deeplink.isInstalled
import app.flow.transform.VehicleFlowCombiner
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow5.RemoteConfig as UrlOpener
import app.parking.pay.ClearSessionAction
import app.parking.pay.ProfileStore
import app.parking.pay.SessionLoader
import app.parking2.FlowCollectorRunner
import app.resources.StringResource
import app.state5.BaseViewModel
import app.ui10.toErrorState
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityFlag
import app.vehicle.delivery.CapabilityId
import app.vehicle3.VehiclePosition
import honk.HonkAndFlashMode
import java.util.Locale
import kotlinx.coroutines.launch
import map.overlay.GeoLocation
import openapp.AppInfo
import openapp.OpenAppInput

/**
 * The my-vehicle screen's quick actions (VehicleActionsKt's ParkingScreen): honk and flash through the vehicle-access
 * command ([honkAndFlashCommand], the same use case the honk/flash shortcuts run), the running parking session
 * ([parkingSession], its detail opened by [openParkingSession]), and sharing the parked vehicle's position
 * ([vehiclePosition]) as a Google Maps link or in the Google Maps or Mapy.cz app when installed.
 * What is offered follows the car's capabilities ([capabilities]): HonkAndFlash and ParkingPosition; a missing or
 * lapsed licence asks for the paid service, workshop mode or a disabled car disables the buttons.
 */
class VehicleActionsViewModel(
    private val honkAndFlashCommand: SessionLoader,
    private val vehiclePosition: VehicleFlowCombiner,
    private val parkingSession: FlowCollectorRunner,
    private val openParkingSession: ClearSessionAction,
    private val capabilities: UserNameFetcher,
    private val navigator: ProfileStore,
    private val appInstallCheck: EmailUpdateHandler,
    private val urlOpener: UrlOpener,
    private val appOpener: RequestProcessor,
    private val strings: StringResource,
) : BaseViewModel<VehicleActionsState>(VehicleActionsState()) {

    init {
        runAction { loadCapabilities() }
        runAction { collectVehiclePosition() }
        runAction { collectParkingSession() }
        viewModelScope.launch { loadShareOptions() }
    }

    fun onParkingSession() {
        openParkingSession.invoke()
    }

    fun onHonk() = runCommand(HonkAndFlashMode.HonkAndFlash)

    fun onFlash() = runCommand(HonkAndFlashMode.Flash)

    fun onOpenShareVehicleLocation() {
        setState { copy(shareLocation = shareLocation.copy(isSheetVisible = true)) }
    }

    fun onCloseShareVehicleLocation() {
        setState { copy(shareLocation = shareLocation.copy(isSheetVisible = false)) }
    }

    /** Opens the position in the chosen way and closes the sheet; without a known position only the sheet closes. */
    fun onShareVehicleLocation(option: ShareOptionState) {
        val location = state.shareLocation.location
        onCloseShareVehicleLocation()
        if (location == null) return
        viewModelScope.launch {
            when (option.id) {
                OPTION_LINK -> urlOpener.handle(coordinates("https://www.google.com/maps/place/%f,%f", location))
                OPTION_GOOGLE_MAPS -> appOpener.process(
                    OpenAppInput(AppInfo.GoogleMaps, coordinates("https://www.google.com/maps?q=%f,%f", location))
                )
                OPTION_MAPY_CZ -> appOpener.process(OpenAppInput(AppInfo.MapyCz, coordinates("geo:%f,%f", location)))
            }
        }
    }

    /** The car lacks the remote services' licence: the subscriptions, where it is bought. */
    fun onPaidService() {
        navigator.navigateTo(ActionKind.Subscriptions)
    }

    fun onErrorConsumed() {
        setState { copy(error = null) }
    }

    /** One command at a time: the button of [mode] spins until the command succeeds or fails. */
    private fun runCommand(mode: HonkAndFlashMode) {
        val current = state.honkAndFlash
        if (current.isHonking || current.isFlashing) return
        viewModelScope.launch {
            honkAndFlashCommand.load(mode).collect { result ->
                when (result) {
                    Loading -> setState {
                        copy(
                            honkAndFlash = honkAndFlash.copy(
                                isHonking = mode == HonkAndFlashMode.HonkAndFlash,
                                isFlashing = mode == HonkAndFlashMode.Flash,
                            )
                        )
                    }
                    is ErrorResult -> setState {
                        copy(
                            honkAndFlash = honkAndFlash.copy(isHonking = false, isFlashing = false),
                            error = result.toErrorState(strings),
                        )
                    }
                    else -> setState { copy(honkAndFlash = honkAndFlash.copy(isHonking = false, isFlashing = false)) }
                }
            }
        }
    }

    private suspend fun loadCapabilities() {
        val capabilities = this.capabilities.fetchName()
        val honk = capabilities.find(CapabilityId.HonkAndFlash)
        val statuses = honk?.statuses.orEmpty()
        setState {
            copy(
                isLoading = false,
                requiresPaidService = statuses.any { it in LICENCE_FLAGS },
                actionsDisabled = statuses.any { it in DISABLED_FLAGS },
                honkAndFlash = honkAndFlash.copy(isAvailable = honk != null),
                shareLocation = shareLocation.copy(
                    isAvailable = shareLocation.location != null && capabilities.find(CapabilityId.ParkingPosition) != null
                ),
            )
        }
    }

    /** Loading and errors hide the share button but keep the last position; a position shows it with the capability. */
    private suspend fun collectVehiclePosition() {
        FlowHelper.toFlow(vehiclePosition).collect { event ->
            if (event is SuccessResult<*>) {
                val position = event.value as VehiclePosition
                val hasCapability = capabilities.fetchName().find(CapabilityId.ParkingPosition) != null
                setState {
                    copy(
                        shareLocation = shareLocation.copy(
                            isAvailable = hasCapability,
                            location = GeoLocation(position.latitude, position.longitude),
                        )
                    )
                }
            } else {
                setState { copy(shareLocation = shareLocation.copy(isAvailable = false)) }
            }
        }
    }

    /** A running session is any value the session flow holds (a loaded result with a session in it). */
    private suspend fun collectParkingSession() {
        FlowHelper.toFlow(parkingSession).collect { value ->
            val session = when (value) {
                is SuccessResult<*> -> value.value
                Loading, is ErrorResult -> null
                else -> value
            }
            setState { copy(showParkingSession = session != null) }
        }
    }

    /** The web link always; each app only when it is installed (web link, Google Maps, Mapy.cz). */
    private suspend fun loadShareOptions() {
        val options = buildList {
            add(ShareOptionState(OPTION_LINK, strings.getString(R.string.share_location_link)))
            if (appInstallCheck.isInstalled(AppInfo.GoogleMaps)) {
                add(ShareOptionState(OPTION_GOOGLE_MAPS, strings.getString(R.string.google_maps)))
            }
            if (appInstallCheck.isInstalled(AppInfo.MapyCz)) {
                add(ShareOptionState(OPTION_MAPY_CZ, strings.getString(R.string.mapy_cz)))
            }
        }
        setState { copy(shareLocation = shareLocation.copy(options = options)) }
    }

    private fun Capabilities?.find(id: CapabilityId) = this?.capabilities?.firstOrNull { it.id == id }

    // Locale.ENGLISH keeps the dot as the decimal mark whatever the phone's locale.
    private fun coordinates(pattern: String, location: GeoLocation) =
        String.format(Locale.ENGLISH, pattern, location.latitude, location.longitude)

    private companion object {
        const val OPTION_LINK = "GoogleMapsLink"
        const val OPTION_GOOGLE_MAPS = "GoogleMaps"
        const val OPTION_MAPY_CZ = "MapyCz"

        val LICENCE_FLAGS = setOf(CapabilityFlag.LicenseMissing, CapabilityFlag.LicenseExpired, CapabilityFlag.LicenseInactive)
        val DISABLED_FLAGS = setOf(CapabilityFlag.WorkshopMode, CapabilityFlag.VehicleDisabled)
    }
}
