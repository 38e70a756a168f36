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

  companion object {
    /**
     * The Java form of [copy] with its defaults mask (TripStatisticsViewModel): a set bit (1 vin, 2 licensePlate,
     * 4 isLoading, 8 isSaveButtonEnabled, 16 error) keeps [state]'s value; the VIN is given as its text.
     */
    @JvmStatic
    fun copy(
      state: VehicleEditState,
      vin: String?,
      licensePlate: String?,
      isLoading: Boolean,
      isSaveButtonEnabled: Boolean,
      error: ErrorInfo?,
      defaults: Int,
    ): VehicleEditState = VehicleEditState(
      if (defaults and 1 != 0) state.vin else vin?.let { Vin(it) },
      if (defaults and 2 != 0 || licensePlate == null) state.licensePlate else licensePlate,
      if (defaults and 4 != 0) state.isLoading else isLoading,
      if (defaults and 8 != 0) state.isSaveButtonEnabled else isSaveButtonEnabled,
      if (defaults and 16 != 0) state.error else error,
    )
  }
}
