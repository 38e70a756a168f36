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
     * Labels the output "State" rather than "VehicleState", so log lines and anything matching on
     * that text depend on this exact format.
     */
    override fun toString(): String =
        "State(error=$error, isLoading=$isLoading, isRefreshing=$isRefreshing, " +
            "isDataUnavailable=$isDataUnavailable, vehicleName=$vehicleName, " +
            "vehicleEquipmentList=$vehicleEquipmentList, isManualButtonEnabled=$isManualButtonEnabled)"
}
