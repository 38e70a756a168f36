/*
 * Builds the fuel-type tabs for the current vehicle type and seeds the screen state with the first
 * tab as the selected fuel type and a title matching that vehicle type. When the vehicle type
 * gives no tabs, it reads startup and returns, leaving the state unchanged.
 */
package app.viewmodel6

import app.action3.currentValue
import app.trip.stats.VehicleType
import app.trip.stats.StatusType
import app.ui9.enumToStringRes
import app.R.string as Loc

internal suspend fun ScreenViewModel.loadFuelTypeOptionsLambda() {
    val vehicleType = vehicleTypeState.currentValue()

    val fuelTabs = when (vehicleType) {
        VehicleType.Electric -> listOf(StatusType.Electricity)
        VehicleType.Fuel -> listOf(StatusType.Fuel)
        VehicleType.Gas -> listOf(StatusType.Cng, StatusType.Fuel)
        VehicleType.Hybrid -> listOf(StatusType.Fuel, StatusType.Electricity)
        VehicleType.Unspecified, null -> null
    }?.map { option -> FuelTypeTab(option, formatter.getString(option.enumToStringRes())) }

    // Unspecified or missing vehicle types map to null, so they end here.
    if (fuelTabs.isNullOrEmpty()) {
        startup.currentValue()

        return
    }

    // The first option listed is the default, so Gas selects Cng before Fuel.
    val defaultTab = fuelTabs[0]
    val defaultFuelType = defaultTab.fuelType

    val title = when (vehicleType) {
        VehicleType.Electric -> Loc.market_places_to_ride
        VehicleType.Fuel -> Loc.home_fuel_title
        VehicleType.Gas -> Loc.vehicle_fuel_title
        VehicleType.Hybrid -> Loc.electric_airport
        VehicleType.Unspecified, null -> null
    }

    val description = if (title != null) formatter.getString(title) else ""

    val unitsType = userEvents.getUnitOrDefault()
    setState {
        buildStatusState(
            copy(unitsType = unitsType, tabs = fuelTabs,
                selectedFuelType = defaultFuelType, title = description),
            defaultFuelType)
    }
}
