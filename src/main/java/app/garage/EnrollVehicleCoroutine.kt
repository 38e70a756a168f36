/*
 * Sends a vehicle identifier to the enrollment flow. A VIN is looked up among delivered vehicles
 * and a commission id among ordered vehicles. When a lookup finds nothing, or an ordered vehicle
 * has no VIN yet, an info log line is written instead of navigating, and nothing is thrown or
 * returned.
 */
package app.garage

import android.util.Log
import app.logging.FileLogger
import app.messages.MessageFormatter
import app.ui9.StateUpdater
import app.vehicle.delivery.CommissionId
import app.vehicle.delivery.DevicePlatform
import app.vehicle.delivery.VehicleIdentifier
import app.vehicle.delivery.Vin
import kotlinx.coroutines.CoroutineScope

suspend fun enrollVehicle(
    scope: CoroutineScope,
    vehicleId: VehicleIdentifier,
    viewModel: GuestViewModel
) {
    // Only Vin and CommissionId take a branch, and any other identifier type does nothing.
    when (vehicleId) {
        is Vin -> {
            // The delivered vehicle supplies its own device platform for the navigation call.
            val deliveredVehicle = viewModel.userDataSource.loadByKey(vehicleId.value)

            if (deliveredVehicle != null) {
                viewModel.vehicleStatusProvider.navigateToEnrollmentFlow(
                    deliveredVehicle.devicePlatform,
                    vehicleId.value
                )
            } else {
                // Each log tag joins a fixed prefix with the scope's description.
                FileLogger.writeLog(
                    "*MS:${StateUpdater.describe(scope)}",
                    Log.INFO,
                    MessageFormatter.format("No vehicle provided with VIN $vehicleId")
                )
            }
        }

        is CommissionId -> {
            // Ordered vehicles come from the connectivity monitor's repository and not from the
            // user data source.
            val orderedVehicle =
                viewModel.connectivityMonitor.repository.findOrderedVehicle(vehicleId.value)

            if (orderedVehicle != null) {
                // Navigation needs a VIN, so an ordered vehicle found without one is logged rather
                // than enrolled.
                orderedVehicle.vin?.let {
                    viewModel.vehicleStatusProvider.navigateToEnrollmentFlow(
                        DevicePlatform.Ordered,
                        it
                    )
                } ?: FileLogger.writeLog(
                    "*MS:${StateUpdater.describe(scope)}",
                    Log.INFO,
                    MessageFormatter.format("Ordered vehicle doesn't have vin $vehicleId")
                )
            } else {
                // A commission id with no matching ordered vehicle is logged and left there.
                FileLogger.writeLog(
                    "*MS:${StateUpdater.describe(scope)}",
                    Log.INFO,
                    MessageFormatter.format("No vehicle provided with CommissionId $vehicleId")
                )
            }
        }
    }
}
