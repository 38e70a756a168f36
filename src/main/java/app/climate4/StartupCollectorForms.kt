package app.climate4

import app.heating.SuspendActionLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach as onEachValue

/**
 * The updates the heater tile's [StartupCollector] follows while its view mode is active: the car's air-conditioning
 * service events ([app.actions3.AirConditioningAction]); each one reloads the status (SuspendActionLambda kind 21).
 */
internal val GarageViewModel.updates: Any
    get() = airConditioningAction

/** onEach with one of SuspendActionLambda's Function2 kinds as the action. */
internal fun <T> Flow<T>.onEach(action: SuspendActionLambda): Flow<T> =
    onEachValue { action.call(it) }
