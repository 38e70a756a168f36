package app.screens2

import app.vehicle.equipment.VehicleEquipment
import app.viewmodel2.VehicleState

// The manuals screen's reading of the how-to view model's state (manuals.ManualsState = VehicleState).

/** The videos the list shows: the equipment items the view model stores on a successful load. */
val VehicleState.items: List<VehicleEquipment>
    get() = vehicleEquipmentList.filterIsInstance<VehicleEquipment>()

/** The manuals button's progress: the view model's loading flag. */
val VehicleState.isOpeningManuals: Boolean
    get() = isLoading

/** An item's title: the equipment's name. */
val VehicleEquipment.title: String
    get() = name

/** An item's thumbnail: the equipment video's thumbnail. */
val VehicleEquipment.thumbnailUrl: String?
    get() = videoThumbnailUrl
