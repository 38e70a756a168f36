/*
 * Wraps a list of FuelingSession values in one immutable value.
 */
package app.fuel

data class FuelingSessions(
    val sessions: List<FuelingSession>
)
