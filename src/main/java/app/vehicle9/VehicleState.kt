/*
 * Screen state for a vehicle: an optional render and VIN, a name, a refresh flag and an optional
 * error, exposed as a Listener.
 */
package app.vehicle9

import app.render.Render
import app.state5.ErrorInfo
import app.state5.Listener
import app.vehicle.delivery.Vin

data class VehicleState(val render: Render?, val vehicleName: String, val vin: Vin?, val isRefreshing: Boolean, val error: ErrorInfo?) : Listener {
    override fun toString(): String {
      // The string form is labeled State rather than VehicleState.
      val capture = "State(render=" + this.render + ", vehicleName=" + this.vehicleName + ", vin=" + this.vin + ", isRefreshing=" + this.isRefreshing + ", error=" + this.error + ")"
      return capture
    }
}
