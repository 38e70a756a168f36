/*
 * Holds one parking session as an immutable value: the place it used, an optional location, price
 * and plate, and its start and stop times.
 */
package app.fuel

import map.overlay.GeoLocation
import money.Money
import vehicle.LicensePlate
import java.time.OffsetDateTime

data class ParkingSession constructor(
  val sessionId: String,
  val parkingPlaceId: String,
  val parkingPlaceName: String,
  val address: String,
  val location: GeoLocation?,
  val price: Money?,
  val startTime: OffsetDateTime,
  val stopTime: OffsetDateTime,
  val licensePlate: LicensePlate?
)
