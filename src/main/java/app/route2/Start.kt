package app.route2

import app.screens2.CardDialogKt

/**
 * Start is a VehicleBase, so it can serve as a waypoint type.
 */
data class Start(
    val startLocationType: CardDialogKt
) : VehicleBase()
