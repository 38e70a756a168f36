package app.ui10

import app.climate6.AirConditioningState

/** [StatusChecks]' AirConditioningState.isActiveStatus() called in its static form, `StatusChecks.isActiveStatus(state)`. */
fun StatusChecks.isActiveStatus(state: AirConditioningState): Boolean = with(this) { state.isActiveStatus() }
