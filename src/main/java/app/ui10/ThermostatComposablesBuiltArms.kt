@file:JvmName("ThermostatComposablesKt")
package app.ui10

import app.climate3.PlanState
import app.resources.StringResource

// ThermostatComposables.kt's plan summaries that callers build (the file is left out of the build: its thermostat
// screen, called by no file, stands over a gauge, plan list and climate state classes declared nowhere). The summary
// is the climate state's plan card (PlanState: title, text, and whether it is disabled, as a loading or unavailable
// card is).

/** The plan card while the plans load: the same title and subtitle as buildPlanSummary's empty case. */
fun buildNoPlanSummary(resources: StringResource): PlanState = PlanState(
    title = resources.getString(2131886345),
    text = resources.getString(2131886431),
    isDisabled = true,
)

/** The plan card when the car cannot take climate plans (ControlViewModel after a refused SetClimatePlans). */
fun buildUnavailableSummary(resources: StringResource): PlanState = PlanState(
    title = resources.getString(2131886354),
    text = resources.getString(2131886343),
    isDisabled = true,
)
