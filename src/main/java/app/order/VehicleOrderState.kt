/*
 * Holds the full screen state of a vehicle order view: identity, delivery and status texts,
 * loading flags, the activate button, checkpoints and an optional error. The companion copy
 * rebuilds an instance and replaces only the fields that a bit mask selects.
 */
package app.order

import app.state5.ErrorInfo
import app.state5.Listener
import app.vehicle.delivery.Vin

/**
 * Only vin and error may be null, and checkpoints holds OrderCheckpointItem rows.
 */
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
     * The text starts with "State(" rather than the class name and lists all ten fields in
     * declaration order.
     */
    override fun toString(): String =
        "State(vin=$vin, deliveryDate=$deliveryDate, orderStatusName=$orderStatusName, isLoading=$isLoading, " +
            "isRefreshing=$isRefreshing, isDataUnavailable=$isDataUnavailable, showActivateButton=$showActivateButton, " +
            "activateButtonText=$activateButtonText, checkpoints=$checkpoints, error=$error)"

    /**
     * For example, mask 1015 (all ten bits except 8) keeps every field but isLoading, which comes
     * from the argument. If a bit is cleared and deliveryDate, orderStatusName, activateButtonText
     * or checkpoints is null, the !! throws NullPointerException, while vin and error take null as
     * given.
     */
    companion object {
        /**
         * The Java copy form (copy with defaults): a set bit i of [mask] keeps field i of [state]
         * (0 vin, 1 deliveryDate, 2 orderStatusName, 3 isLoading, 4 isRefreshing, 5 isDataUnavailable, 6 showActivateButton, 7 activateButtonText, 8 checkpoints, 9 error); a cleared bit takes the value given.
         */
        @JvmStatic
        fun copy(
            state: VehicleOrderState,
            vin: Vin?,
            deliveryDate: String?,
            orderStatusName: String?,
            isLoading: Boolean,
            isRefreshing: Boolean,
            isDataUnavailable: Boolean,
            showActivateButton: Boolean,
            activateButtonText: String?,
            checkpoints: List<OrderCheckpointItem>?,
            error: ErrorInfo?,
            mask: Int,
        ): VehicleOrderState = VehicleOrderState(
            vin = if (mask and 1 != 0) state.vin else vin,
            deliveryDate = if (mask and 2 != 0) state.deliveryDate else deliveryDate!!,
            orderStatusName = if (mask and 4 != 0) state.orderStatusName else orderStatusName!!,
            isLoading = if (mask and 8 != 0) state.isLoading else isLoading,
            isRefreshing = if (mask and 16 != 0) state.isRefreshing else isRefreshing,
            isDataUnavailable = if (mask and 32 != 0) state.isDataUnavailable else isDataUnavailable,
            showActivateButton = if (mask and 64 != 0) state.showActivateButton else showActivateButton,
            activateButtonText = if (mask and 128 != 0) state.activateButtonText else activateButtonText!!,
            checkpoints = if (mask and 256 != 0) state.checkpoints else checkpoints!!,
            error = if (mask and 512 != 0) state.error else error,
        )
    }
}
