package app.ui10

import app.R
import app.climate3.PlanState
import app.resources.StringResource

/**
 * The climate plan card when the plans can't be set (a plan request with nothing to do): the plans'
 * title with the unavailable note, disabled.
 */
fun buildUnavailableSummary(strings: StringResource): PlanState = PlanState(
    title = strings.getString(R.string.climate_plans_title),
    text = strings.getString(R.string.climate_plans_unavailable),
    isDisabled = true,
)
