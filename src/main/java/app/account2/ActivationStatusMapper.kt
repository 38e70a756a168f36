/*
 * Maps a delivered vehicle to one sync state by checking its activation state first, then missing
 * capability data, then workshop mode.
 */
package app.account2

import app.action3.Producer
import app.capability.CapabilityError
import app.settings8.SyncState
import app.vehicle.delivery.CapabilityErrorType
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.VehicleState

class ActivationStatusMapper : Producer<SyncState> {
    companion object {
        @JvmStatic
        fun mapActivationStatus(input: DeliveredVehicle): SyncState {
            // The first matching branch wins, so a NotActivated vehicle in workshop mode yields
            // Inactive, not WorkshopMode.
            return when {
                input.state == VehicleState.PrimaryUserUnknownToVehicle -> SyncState.ActivationFailed
                input.state == VehicleState.GuestUserUnknownToVehicle -> SyncState.GuestInactive
                input.state == VehicleState.GuestUserWaiting -> SyncState.GuestWaiting
                input.state == VehicleState.NotActivated -> SyncState.Inactive
                input.state == VehicleState.ResetSpin -> SyncState.ResetSpin
                // A null detail, capability set or error list makes this chain null, and the ==
                // true check treats that as no matching error.
                input.state == VehicleState.Unknown || input.detail?.capabilities?.errors?.any {
                    (it as CapabilityError<*>).type == CapabilityErrorType.UnavailableServicePlatformCapabilities
                } == true -> SyncState.MissingData
                // Reached only when the state matched none of the branches above and no such
                // capability error exists.
                input.isWorkshopMode -> SyncState.WorkshopMode
                else -> SyncState.Usable
            }
        }
    }

    override fun invoke(): SyncState = mapActivationStatus(Unit as Any as DeliveredVehicle)
}
