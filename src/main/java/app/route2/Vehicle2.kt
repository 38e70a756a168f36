/*
 * A vehicle item holding a map location, which its config property returns.
 */
package app.route2

import map.overlay.GeoLocation

data class Vehicle2(val location: GeoLocation): VehicleItem(location){
    override val config: GeoLocation
        get() = location

    /**
     * Overrides the data-class default, so output reads Vehicle(...) rather than Vehicle2(...).
     */
    override fun toString(): String = "Vehicle(location=$location)"
}
