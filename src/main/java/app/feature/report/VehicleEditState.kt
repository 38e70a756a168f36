package app.feature.report

import app.state5.ErrorInfo
import uistate.Listener
import app.vehicle.delivery.Vin

/**
 * Holds the vehicle edit screen's values; vin and error are null until known, and toString prints
 * the prefix "State" instead of the class name.
 */
data class VehicleEditState(
  val vin: Vin?,
  val licensePlate: String,
  val isLoading: Boolean,
  val isSaveButtonEnabled: Boolean,
  val error: ErrorInfo?
) : Listener {
  // Printed as "State" rather than the class name.
  override fun toString(): String =
    "State(vin=$vin, licensePlate=$licensePlate, isLoading=$isLoading, isSaveButtonEnabled=$isSaveButtonEnabled, error=$error)"
}
