/*
 * Immutable screen state for the vehicle player, and it implements Listener. Callers replace it
 * whole by copying it with changed fields and passing the copy to the view model's setState. The
 * companion copy gives Java callers the default-argument form of copy through a bit mask.
 */
package app.viewmodel2

import app.state5.ErrorInfo
import app.state5.Listener

data class VehicleState(
    val error: ErrorInfo?,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isDataUnavailable: Boolean,
    val vehicleName: String,
    val vehicleEquipmentList: List<Any?>,
    val isManualButtonEnabled: Boolean
) : Listener {

    /**
     * Prints under the name State rather than VehicleState, which the generated data-class
     * toString would use, and keeps the fields in declaration order.
     */
    override fun toString(): String =
        "State(error=$error, isLoading=$isLoading, isRefreshing=$isRefreshing, " +
            "isDataUnavailable=$isDataUnavailable, vehicleName=$vehicleName, " +
            "vehicleEquipmentList=$vehicleEquipmentList, isManualButtonEnabled=$isManualButtonEnabled)"

    /**
     * Example: mask 63 sets bits 0 to 5, so every field except isManualButtonEnabled comes from
     * state. Mask 0 takes every argument, and a null vehicleName or list then becomes an empty
     * string or list.
     */
    companion object {
        /**
         * The Java copy form (copy with defaults): a set bit i of [mask] keeps field i of [state] (0 error,
         * 1 isLoading, 2 isRefreshing, 3 isDataUnavailable, 4 vehicleName, 5 vehicleEquipmentList,
         * 6 isManualButtonEnabled); a cleared bit takes the value given.
         */
        @JvmStatic
        fun copy(
            state: VehicleState,
            error: ErrorInfo?,
            isLoading: Boolean,
            isRefreshing: Boolean,
            isDataUnavailable: Boolean,
            vehicleName: String?,
            vehicleEquipmentList: List<*>?,
            isManualButtonEnabled: Boolean,
            mask: Int,
        ): VehicleState = VehicleState(
            error = if (mask and 1 != 0) state.error else error,
            isLoading = if (mask and 2 != 0) state.isLoading else isLoading,
            isRefreshing = if (mask and 4 != 0) state.isRefreshing else isRefreshing,
            isDataUnavailable = if (mask and 8 != 0) state.isDataUnavailable else isDataUnavailable,
            vehicleName = if (mask and 16 != 0) state.vehicleName else vehicleName.orEmpty(),
            vehicleEquipmentList = if (mask and 32 != 0) state.vehicleEquipmentList else vehicleEquipmentList.orEmpty(),
            isManualButtonEnabled = if (mask and 64 != 0) state.isManualButtonEnabled else isManualButtonEnabled,
        )
    }
}
