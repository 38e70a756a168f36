/*
 * Holds a vehicle's capability list together with any errors reported alongside it.
 */
package app.vehicle.delivery

data class Capabilities(
    val capabilities: List<Capability>,
    val errors: List<*>
)
