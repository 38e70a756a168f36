package app.maintenance

import app.booking.model.BookingExtra
import cz.prinenix.api.bff_vehicle_maintenance.v3.BookingAddOnsDto
import cz.prinenix.api.bff_vehicle_maintenance.v3.BookingExtrasDto
import cz.prinenix.api.bff_vehicle_maintenance.v3.ServiceBookingRequestDto
import cz.prinenix.api.bff_vehicle_maintenance.v3.VehicleMaintenanceApi
import java.time.OffsetDateTime
import retrofit2.Response

// The booking request under the names ServiceBookingCreator builds it by; the API's DTOs keep the backend's field names.

/**
 * The backend's code of a bookable extra: the codes the booking list reads back (app.ui10.MaintenanceMappers maps
 * them to [BookingExtra]).
 */
val BookingExtra.label: String
    get() = when (this) {
        BookingExtra.VehicleTest -> "VEHICLE_CHECK"
        BookingExtra.Battery -> "BATTERY"
        BookingExtra.TireChange -> "TYRE_CHANGE"
        BookingExtra.Other -> "OTHERS"
    }

/** One requested extra: its code (the DTO's notificationId, as the booking list reads it) and its name (text). */
fun BookingExtrasDto(activationCode: String, serviceOperationName: String): BookingExtrasDto =
    BookingExtrasDto(notificationId = activationCode, text = serviceOperationName)

/** The booking's add-ons: the dates asked for, the note and whether a courtesy car is wanted. */
fun BookingAddOnsDto(
    preferredDateTime: OffsetDateTime?,
    alternativeDateTime: OffsetDateTime?,
    additionalInformation: String?,
    addCourtesyCar: Boolean?,
): BookingAddOnsDto =
    BookingAddOnsDto(
        preferredDatetime = preferredDateTime,
        alternativeDatetime = alternativeDateTime,
        additionalInformation = additionalInformation,
        courtesyVehicle = addCourtesyCar,
    )

/** Books the service for the vehicle of this VIN. */
suspend fun VehicleMaintenanceApi.createServiceBooking(
    vehicleId: String,
    serviceBookingRequestDto: ServiceBookingRequestDto,
): Response<Unit> = createServiceBooking(vin = vehicleId, serviceBookingRequestDto = serviceBookingRequestDto)
