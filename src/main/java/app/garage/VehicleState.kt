/*
 * Holds a vehicle name and an optional render. Equality, hash and text are all built from both
 * fields, so two states with the same name and equal renders compare equal.
 */
package app.garage

import app.render.Render
import app.state5.Listener

class VehicleState(val vehicleName: String, val render: Render?) : Listener {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VehicleState) {
            return false
        }
        val equals = other as VehicleState
        if (this.vehicleName != equals.vehicleName) {
            return false
        }
        return this.render == equals.render
    }

    override fun hashCode(): Int {
        // The hash is 31 times the name hash, plus the render hash or 0 for a null render, so
        // equal states always hash alike.
        var hashCode = this.vehicleName.hashCode() * 31
        val renderViewModel = this.render
        return hashCode + (if (renderViewModel == null) 0 else renderViewModel.hashCode())
    }

    override fun toString(): String {
        val componentString1 = this.vehicleName
        val renderViewModel = this.render
        return "State(vehicleName=$componentString1, render=$renderViewModel)"
    }

    /** The header with a new name and picture, as the vehicle collector sets it. */
    fun copy(vehicleName: String = this.vehicleName, image: Render? = this.render): VehicleState =
        VehicleState(vehicleName, image)
}
