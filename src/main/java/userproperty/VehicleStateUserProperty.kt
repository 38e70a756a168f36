package userproperty

import analytics.UserProperty

data class VehicleStateUserProperty(override val value: String) : UserProperty {

    /**
     * Changing this string changes the key under which analytics records it.
     */
    override val name = "vehicle_state"
}
