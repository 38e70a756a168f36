package app.garage

/** A garage list entry as the garage screen's callbacks name it: the rendered [VehicleCard]. */
typealias VehicleCardItem = VehicleCard
