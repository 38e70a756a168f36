/*
 * Holds a vehicle's summary status values, each kept as plain text.
 */
package app.status.data

data class OverallStatusEntity(
    val doors: String,
    val windows: String,
    val locked: String,
    val lights: String,
    val doorsLocked: String,
    val doorsOpen: String,
)
