package app.climate4

import app.actions3.ClimateFlowProvider
import app.climate6.AirConditioningStatus
import app.flow3.UiEvent
import kotlinx.coroutines.flow.Flow

/**
 * The selected vehicle's air conditioning status events (loading, the status, or an error), as the climate screen
 * observes them from the start: a cached status may be used (no forced refresh).
 */
@Suppress("UNCHECKED_CAST")
internal fun ClimateFlowProvider.observeStatus(): Flow<UiEvent<AirConditioningStatus>> =
    loadClimateFlow(false) as Flow<UiEvent<AirConditioningStatus>>
