/*
 * Turns a ServiceBooking into a ServiceBookingRequestDto and submits it for one vehicle through
 * the maintenance API. Mileage is converted to kilometres, each service operation becomes a
 * BookingExtrasDto, and the dates, notes and courtesy-car flag go into BookingAddOnsDto.
 */
package app.maintenance

import app.booking.model.ServiceBooking
import cz.prinenix.api.bff_vehicle_maintenance.v3.BookingAddOnsDto
import cz.prinenix.api.bff_vehicle_maintenance.v3.BookingExtrasDto
import cz.prinenix.api.bff_vehicle_maintenance.v3.ServiceBookingRequestDto
import cz.prinenix.api.bff_vehicle_maintenance.v3.VehicleMaintenanceApi

class ServiceBookingCreator(
    private val dependencies: ScreenDependencies,
    private val vehicleId: String,
    private val bookingRequest: ServiceBooking
) {

    suspend operator fun invoke() = with(dependencies) {
        // Despite its name, this holds whole kilometres, truncated: 12,345 m gives 12.345, then
        // 12. It is null when the mileage or its meters is null.
        val meters = bookingRequest.vehicleMileage?.meters?.let { meters ->
            (meters / 1000.0).toInt()
        }

        // Service operations keep their order, with each label sent as activationCode and each
        // name as serviceOperationName.
        repository.loadNext<VehicleMaintenanceApi>().createServiceBooking(
            vehicleId = vehicleId,
            serviceBookingRequestDto = ServiceBookingRequestDto(
                vehicleMileage = meters,
                serviceOperation = bookingRequest.serviceOperation.map { service ->
                    BookingExtrasDto(
                        activationCode = service.label,
                        serviceOperationName = service.name
                    )
                },
                config = BookingAddOnsDto(
                    preferredDateTime = bookingRequest.preferredDateTime,
                    alternativeDateTime = bookingRequest.alternativeDateTime,
                    additionalInformation = bookingRequest.additionalInformation,
                    addCourtesyCar = bookingRequest.courtesyVehicle
                )
            )
        )
    }
}
