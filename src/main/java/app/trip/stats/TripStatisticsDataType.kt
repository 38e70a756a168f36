package app.trip.stats

/**
 * A value that the trip statistics show and filter by; stored by its name in the user's settings.
 * Screens pick values and formats by ordinal: the three consumptions, the four costs (fuel and
 * charging of a hybrid, CNG and fuel, fuel alone, charging alone), then distance, speed and time.
 */
enum class TripStatisticsDataType {
    ElectricConsumption,
    FuelConsumption,
    GasConsumption,
    FuelChargingCosts,
    CngFuelCosts,
    FuelCosts,
    ChargingCosts,
    Distance,
    Speed,
    TravellingTime
}
