/*
 * Pairs a newly created fueling session's id with its FuelingState.
 */
package fueling2

import app.fuel.FuelingState

data class CreatedFuelingSession(
    val id: String,
    val state: FuelingState,
)
