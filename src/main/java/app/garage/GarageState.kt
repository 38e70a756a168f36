/*
 * Immutable snapshot of the garage screen: load flags, dialog visibility, the vehicle cards and
 * the VIN picked for an action, changed through copy.
 */
package app.garage

import app.market.texts.AnalyticsEventSet
import app.state5.ErrorInfo
import app.state5.Listener
import app.vehicle.delivery.Vin

data class GarageState(
    val error: ErrorInfo?,
    val isFetchGarageFail: Boolean,
    val isFetchGarageSuccess: Boolean,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isDeleteLoading: Boolean,
    val isBackupLoading: Boolean,
    val isDemo: Boolean,
    val vehicleCards: List<VehicleCard>,
    val selectedVinForAction: Vin?,
    val isDeleteWithBackupDialogVisible: Boolean,
    val isDeleteDialogVisible: Boolean,
    val loadingVehicle: Boolean,
    val expectGarageUpdate: Boolean,
    val shouldShowTestDriveCard: Boolean,
    val lastGarageVehicleStatesEvent: AnalyticsEventSet?
) : Listener {

    /**
     * Empty only when no card exists and nothing could still bring one. For example, no cards
     * while isLoading is true is not empty.
     */
    fun isGarageEmpty(): Boolean =
        vehicleCards.isEmpty() && isLoading.not() && isFetchGarageFail.not() && expectGarageUpdate.not()
}
