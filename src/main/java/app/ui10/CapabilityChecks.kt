package app.ui10

import app.settings8.ViewMode
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityFlag
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.DeliveredVehicle

/** True when the vehicle has the capability and none of [disabledReasons] applies to it. */
fun isCapabilityEnabled(capabilities: Capabilities?, id: CapabilityId, disabledReasons: List<CapabilityFlag>): Boolean =
    capabilities.hasCapabilityWithoutAnyFlag(id, disabledReasons)

/** A setting is shown unless the vehicle's capability for it reads as not displayed. */
fun DeliveredVehicle.isSettingVisibleFor(id: CapabilityId): Boolean =
    detail?.capabilities.getCapabilityStatus(id) != ViewMode.NotDisplayed

@JvmName("isSettingVisibleForVehicle")
fun isSettingVisibleFor(vehicle: DeliveredVehicle, id: CapabilityId): Boolean = vehicle.isSettingVisibleFor(id)

/** True when the capability is present and no flag disables it (its status reads as Active). */
fun Capabilities?.isCapabilityPresentAndEnabled(id: CapabilityId): Boolean =
    getCapabilityStatus(id) == ViewMode.Active
