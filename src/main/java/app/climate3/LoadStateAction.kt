package app.climate3

import app.action3.toFlow

/**
 * Mirrors each state from source into the view model until the flow ends.
 */
internal suspend fun PlanDetailViewModel.loadStateAction() = supplier.toFlow().collect { newState ->
    updateState(newState as TimeRangeState)
}
