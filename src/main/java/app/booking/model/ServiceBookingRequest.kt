package app.booking.model

import app.measure.Distance
import java.time.OffsetDateTime

/**
 * A service booking as the pickup details screen fills it in: the car's mileage, the selected
 * operations, the preferred and the alternative pickup time, the additional information and
 * whether a courtesy car is wanted.
 */
fun ServiceBooking(
    mileage: Distance?,
    operations: Iterable<BookingExtra>,
    pickupDateTime: OffsetDateTime?,
    altPickupDateTime: OffsetDateTime?,
    info: String?,
    hasCourtesyCar: Boolean,
): ServiceBooking = ServiceBooking(
    vehicleMileage = mileage,
    serviceOperation = operations.toList(),
    preferredDateTime = pickupDateTime,
    alternativeDateTime = altPickupDateTime,
    additionalInformation = info,
    courtesyVehicle = hasCourtesyCar,
)
