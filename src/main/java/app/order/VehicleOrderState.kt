package app.order

import app.state5.ErrorInfo
import app.state5.Listener
import app.vehicle.delivery.Vin

data class VehicleOrderState(
    val vin: Vin?,
    val deliveryDate: String,
    val orderStatusName: String,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isDataUnavailable: Boolean,
    val showActivateButton: Boolean,
    val activateButtonText: String,
    val checkpoints: List<OrderCheckpointItem>,
    val error: ErrorInfo?
) : Listener {
    /**
     * Overrides the generated output to print "State" instead of the class name; every property is
     * included, and vin and error may print as null.
     */
    override fun toString(): String =
        "State(vin=$vin, deliveryDate=$deliveryDate, orderStatusName=$orderStatusName, isLoading=$isLoading, " +
            "isRefreshing=$isRefreshing, isDataUnavailable=$isDataUnavailable, showActivateButton=$showActivateButton, " +
            "activateButtonText=$activateButtonText, checkpoints=$checkpoints, error=$error)"
}
