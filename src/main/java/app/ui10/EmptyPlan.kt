package app.ui10

import app.climate3.PlanState
import app.resources.StringResource

/**
 * The plan card of the ventilation screen when nothing could be loaded: no title or text, disabled. It takes the
 * screen's strings as the other state builders do; the empty card shows none of them.
 */
fun emptyPlan(@Suppress("UNUSED_PARAMETER") resources: StringResource): PlanState =
    PlanState(title = "", text = "", isDisabled = true)
