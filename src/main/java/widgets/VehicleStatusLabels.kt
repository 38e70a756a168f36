package widgets

import androidx.annotation.StringRes
import app.R
import app.vehicle.LockStatus
import app.vehicle.Severity
import app.vehicle.VehicleProperty
import app.vehicle.VehicleSecondaryState

/**
 * The line the vehicle status card shows for this secondary state: only a part that needs the
 * owner's attention (a warning) has one, saying what is open or on; a part that is fine or whose
 * state is unknown has none (null) and is left out of the card's list.
 */
@StringRes
fun VehicleSecondaryState.labelRes(): Int? {
    if (state != Severity.Warning) return null
    return when (property) {
        VehicleProperty.Windows -> R.string.windows_are_open
        VehicleProperty.Sunroof -> R.string.sun_roof_is_open
        VehicleProperty.Bonnet -> R.string.bonnet_is_open
        VehicleProperty.ParkingLights -> R.string.lights_are_on
        VehicleProperty.PlayProtection -> R.string.misuse_protection_active
    }
}

/** The title the vehicle status card shows for this lock status. */
@StringRes
fun LockStatus.titleRes(): Int = when (this) {
    LockStatus.Unknown -> R.string.lock_status_unknown
    LockStatus.Locked -> R.string.lock_status_locked
    LockStatus.Locking -> R.string.operation_status_lock
    LockStatus.Unlocked -> R.string.lock_status_unlocked
    LockStatus.Unlocking -> R.string.operation_status_unlock
    LockStatus.DoorsOpen -> R.string.fail_door_open
    LockStatus.TrunkOpen -> R.string.trunk_is_open
}
