package app.myvehicle

import app.state5.ErrorInfo
import app.state5.Listener
import map.overlay.GeoLocation

/**
 * The vehicle's quick actions on the my-vehicle screen (VehicleActionsKt's ParkingScreen): the parking session's
 * edit button, honk and flash, and sharing the parked vehicle's location. Derived from the vehicle control view
 * model's state (app.vehicle12.State, see toActionsState); starts loading with every action hidden.
 *
 * @param requiresPaidService the car lacks the licence of the remote services: the screen offers to enable tariffs.
 * @param showParkingSession a parking session is running: its edit button shows and the other buttons drop their labels.
 * @param actionsDisabled the car can't take commands now (workshop mode).
 */
data class VehicleActionsState(
    val isLoading: Boolean = true,
    val requiresPaidService: Boolean = false,
    val showParkingSession: Boolean = false,
    val actionsDisabled: Boolean = false,
    val honkAndFlash: HonkAndFlashActionState = HonkAndFlashActionState(),
    val shareLocation: ShareLocationState = ShareLocationState(),
    val error: ErrorInfo? = null,
) : Listener

/** Honk and flash: offered when the car has the capability; [isHonking]/[isFlashing] while that command runs. */
data class HonkAndFlashActionState(
    val isAvailable: Boolean = false,
    val isHonking: Boolean = false,
    val isFlashing: Boolean = false,
)

/**
 * Sharing the vehicle's parked position: offered once a position is known and the car has the parking-position
 * capability; [isSheetVisible] while the share sheet with its [options] is open.
 */
data class ShareLocationState(
    val isAvailable: Boolean = false,
    val isSheetVisible: Boolean = false,
    val options: List<ShareOptionState> = emptyList(),
    val location: GeoLocation? = null,
)
