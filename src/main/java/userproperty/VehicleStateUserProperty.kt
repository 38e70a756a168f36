/*
 * Analytics user property that reports the given string under a fixed name.
 */
package userproperty

import analytics.UserProperty

data class VehicleStateUserProperty(private val value: String) : UserProperty {

    override fun getName(): String = "vehicle_state"

    override fun getValue() = value
}
