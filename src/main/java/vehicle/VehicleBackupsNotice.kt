/*
 * Wraps one Vin as an immutable holder with value equality.
 */
package vehicle

import app.vehicle.delivery.Vin

data class VehicleBackupsNotice(val vin: Vin)
