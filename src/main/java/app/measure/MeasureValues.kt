package app.measure

// The consumption measures' numbers under the one name the statistics read them by.

/** The consumption in kWh/100 km. */
val ElectricConsumption.value: Double get() = kWhPer100km

/** The consumption in l/100 km. */
val FuelConsumption.value: Double get() = litPer100km

/** The consumption in kg/100 km. */
val GasConsumption.value: Double get() = kgPer100km
