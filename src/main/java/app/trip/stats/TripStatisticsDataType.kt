package app.trip.stats

/**
 * A value that the trip statistics show and filter by; stored by its name in the user's settings.
 */
enum class TripStatisticsDataType {
    Distance,
    TravellingTime,
    Duration,
    Speed,
    AverageSpeed,
    FuelConsumption,
    ElectricConsumption,
    GasConsumption,
    FuelCosts,
    FuelCostsKm,
    ElectricCosts,
    CngCost,
    TotalCost,
    Co2Emission
}
