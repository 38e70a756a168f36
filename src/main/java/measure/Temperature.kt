package measure

/** A temperature with its unit, as the stored heating status gives it. */
typealias Temperature = app.measure.ClimateStatus
