package app.climate

/** A target temperature with its unit, under the name that the air conditioning start request uses. */
typealias TargetTemperature = app.measure.ClimateStatus
