/*
 * Immutable value grouping power, type and price text with an untyped list of connectors.
 */
package app.poi

data class ChargingPointGroup(
    val power: String,
    val type: String,
    val price: String,
    val connectors: List<Any?>,
)
