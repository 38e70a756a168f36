/*
 * Immutable value holding a connector's icon, status, availability and untyped charging points.
 */
package app.poi

data class ChargingPointConnector(
    val icon: Int,
    val status: String,
    val available: Boolean,
    val chargingPoints: List<Any?>,
)
