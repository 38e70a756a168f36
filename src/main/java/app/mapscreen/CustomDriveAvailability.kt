package app.mapscreen

import vehicle.fuel.FuelFeature

/**
 * The map search that the range card's button opens, as StationTypeHandler navigates by its
 * order: the fuel stations' map first, the chargers' map second.
 */
enum class CustomDriveAvailability : FuelFeature {
    GasStations,
    Chargers,
}
