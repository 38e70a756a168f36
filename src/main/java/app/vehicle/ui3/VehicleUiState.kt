/*
 * Holds the vehicle screen's data and flags. The properties in the body are computed once per
 * instance, so each copy recomputes them from its own fields. Because they are not constructor
 * parameters, equals, hashCode and copy ignore them.
 */
package app.vehicle.ui3

import app.feature.Feature as VehicleFeature
import app.render.Render
import app.state5.Listener
import app.vehicle.connection.VehicleConnectionStatus
import app.vehicle.delivery.DevicePlatform
import app.vehicle.delivery.VehicleState
import app.vehicle.delivery.Vin
import java.time.OffsetDateTime

data class VehicleUiState(
    val vehicleName: String,
    val deliveredVehicleFeatures: List<VehicleFeature>,
    val invalidVehicleStatus: InvalidVehicleStatus?,
    val isVehicleLoading: Boolean,
    val isRefreshing: Boolean,
    val vin: Vin?,
    val devicePlatform: DevicePlatform?,
    val isEmptyState: Boolean,
    val isVehicleCached: Boolean,
    val isDemoLabelVisible: Boolean,
    val isTitleClickEnabled: Boolean,
    val vehicleState: VehicleState?,
    val isError: Boolean,
    val hasProductBoard: Boolean,
    val showAppUpdateOverlay: Boolean,
    val render: Render?,
    val allowServicePartnerBanner: Boolean,
    val isAppRatingDialogVisible: Boolean,
    val isSilentLoading: Boolean,
    val lastUpdateTimestamp: OffsetDateTime?,
    val vehicleConnectionStatus: VehicleConnectionStatus,
    val isTestDriveVisible: Boolean,
    // Written once at start from the logging setting (FlagRefreshLambda).
    val isLoggingEnabled: Boolean = false,
    // Whether the car's details are loaded (VehicleViewModel.showVehicle); the car tab then offers them (DestinationContent).
    val isVehicleDetailAvailable: Boolean = false,
) : Listener {

    /**
     * A null vehicleState counts as supported only if guestUserStates contains null.
     */
    val isVehicleStateSupported =
        vehicleState in VehicleViewModel.guestUserStates
    val isInvalidStatusAbsent = invalidVehicleStatus == null
    /**
     * Hidden while loading even when features exist; for example, three features with
     * isVehicleLoading true gives false.
     */
    val showFeatureList =
        deliveredVehicleFeatures.isNotEmpty() && !isVehicleLoading
    /**
     * True only for a vehicle that is not cached, is in error and is not in the empty state.
     */
    val showCachedWarning =
        !isVehicleCached && isError && !isEmptyState
    /**
     * The silent overlay yields to the refresh indicator: isSilentLoading together with
     * isRefreshing gives false.
     */
    val showSilentLoadingOverlay =
        isSilentLoading && !isRefreshing
}
