package app.screens2

import app.measure.MeasurementUnit

/** The unit shown after a speed value (km/h, mph): the unit's label, as [unitLabel] gives it. */
fun speedUnitLabel(unit: MeasurementUnit): String = unitLabel(unit)
