/*
 * A vehicle item holding a map location, which its config property returns unchanged.
 */
package app.route2

import map.overlay.GeoLocation

data class PinLocation(val location: GeoLocation): VehicleItem(location){
    override val config: GeoLocation
        get() = location
}
