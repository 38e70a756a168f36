package app.genx.mapping

import app.measure.UnitsType

/** The user's unit system (Metric when none is stored): [GetUnitPreference.getUnitOrDefault], as the route texts read it. */
suspend fun GetUnitPreference.getUnits(): UnitsType = getUnitOrDefault()

/** The user's unit system (Metric when none is stored), as the place detail's distance reads it. */
suspend fun GetUnitPreference.getUnit(): UnitsType = getUnitOrDefault()

/** The use case called without input: the user's unit system, as [GetUnitPreference.handle] gives it for Unit. */
suspend operator fun GetUnitPreference.invoke(): UnitsType = getUnitOrDefault()
