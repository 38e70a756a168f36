/*
 * Returns whether the plan repository holds a plan for the captured key.
 */
package app.departures

import app.departure.DeparturePlanRepository

class LoadStringContinuation(
    private val repository: DeparturePlanRepository,
    private val key: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repository.hasPlan(key)
    }
}
