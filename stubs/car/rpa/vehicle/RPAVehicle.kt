// Stands in for the car maker's park-assist (RPA) SDK, which can't be had here: the SDK's view of a car, which for
// the GenX Bluetooth link wraps the link's vehicle.
package car.rpa.vehicle

import technology.veltenor.cat.genx.Vehicle

/** A car the park assist can drive. */
interface RPAVehicle

/** A car reached over the GenX Bluetooth link. */
class GenXVehicle(val vehicle: Vehicle) : RPAVehicle {
    companion object {
        /** The link the park assist is driving over: the app's open car link (app.ui5.SharedViewModel), or null. */
        fun activeConnection(): Vehicle.Connection? = app.ui5.SharedViewModel.activeConnection()
    }
}
