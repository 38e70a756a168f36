package app.vehicle12

import app.state5.ErrorInfo
import app.state5.Listener
import app.vehicle3.VehiclePositionWarning

/**
 * Starts loading, with all three honk-and-flash flags false and no error.
 */
data class State(
    val isLoading: Boolean = true,
    val isWorkshopModeActive: Boolean = false,
    val isMissingLicense: Boolean = false,
    val honkAndFlash: HonkAndFlashState = HonkAndFlashState(false, false, false),
    val isParkingSessionActive: Boolean = false,
    val shareVehicleLocation: ShareVehicleLocation = ShareVehicleLocation(),
    /** Why the vehicle's parking position is not shown (unknown, or the vehicle is moving); null when it is. */
    val vehiclePositionWarning: VehiclePositionWarning? = null,
    val error: ErrorInfo? = null
) : Listener
