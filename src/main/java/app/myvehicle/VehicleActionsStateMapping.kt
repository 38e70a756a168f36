package app.myvehicle

import app.R
import app.resources.StringResource
import app.vehicle12.ShareLocationLinkType
import app.vehicle12.State
import app.vehicle12.VehicleControlViewModel
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The vehicle control state as the my-vehicle screen shows it: the view model's state flow, each value mapped by
 * [toActionsState] (the share options' titles from the view model's strings).
 */
val VehicleControlViewModel.actionsState: StateFlow<VehicleActionsState>
    get() = ActionsStateFlow(this)

/**
 * A missing or lapsed licence asks for the paid service, workshop mode disables the buttons, a running parking
 * session shows its edit button. A honk (honk and flash) or flash command is running while its flag is set
 * (the honk-and-flash dispatcher sets shouldFinishSuccessfully for honk and flash, isActionShowed for flash).
 */
fun State.toActionsState(strings: StringResource) = VehicleActionsState(
    isLoading = isLoading,
    requiresPaidService = isMissingLicense,
    showParkingSession = isParkingSessionActive,
    actionsDisabled = isWorkshopModeActive,
    honkAndFlash = HonkAndFlashActionState(
        isAvailable = honkAndFlash.isAvailable,
        isHonking = honkAndFlash.shouldFinishSuccessfully,
        isFlashing = honkAndFlash.isActionShowed,
    ),
    shareLocation = ShareLocationState(
        isAvailable = shareVehicleLocation.isButtonVisible,
        isSheetVisible = shareVehicleLocation.isDialogOpen,
        options = shareVehicleLocation.shareOptions.map { ShareOptionState(it, strings.getString(it.titleRes)) },
        location = shareVehicleLocation.location,
    ),
    error = error,
)

/** The share sheet's row text of each way. */
val ShareLocationLinkType.titleRes: Int
    get() = when (this) {
        ShareLocationLinkType.GoogleMapsLink -> R.string.share_location_link
        ShareLocationLinkType.GoogleMaps -> R.string.google_maps
        ShareLocationLinkType.MapyCz -> R.string.mapy_cz
    }

/**
 * The view model's state flow as the screen's state: the current value mapped on each read, collection mapped and
 * deduplicated. Equal for the same view model, so a composable that keys on the flow keeps collecting the one it has.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
private class ActionsStateFlow(private val viewModel: VehicleControlViewModel) : StateFlow<VehicleActionsState> {
    override val value: VehicleActionsState get() = viewModel.state.toActionsState(viewModel.stringProvider)

    override val replayCache: List<VehicleActionsState> get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<VehicleActionsState>): Nothing {
        viewModel.readState.map { it.toActionsState(viewModel.stringProvider) }.distinctUntilChanged().collect(collector)
        awaitCancellation()
    }

    override fun equals(other: Any?) = other is ActionsStateFlow && other.viewModel === viewModel

    override fun hashCode() = System.identityHashCode(viewModel)
}
