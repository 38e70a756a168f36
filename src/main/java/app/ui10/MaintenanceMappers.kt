/*
 * Converts the vehicle-maintenance DTOs from the backend into the app's service and booking
 * models, and also provides a themed Surface wrapper. toMaintenanceModel is the entry point. It
 * maps each optional section of the DTO, sends every booking through toBookingModel, and sends
 * every service partner through toServicePartnerModel. String codes become enum values:
 * unrecognised codes turn into Unknown or null, and unrecognised extras are dropped. Distances
 * given in kilometres are multiplied by 1000 before they are wrapped in Distance.
 */
package app.ui10

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Surface
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.booking.model.BookingAddons
import app.booking.model.BookingExtra
import app.booking.model.BookingResolution
import app.booking.model.CustomerServiceStatus
import app.booking.model.IconColor
import app.booking.model.MaintenanceReport
import app.booking.model.ProactiveServiceStatus
import app.booking.model.ServiceAddress
import app.booking.model.ServiceBookingItem
import app.booking.model.ServiceBookingStatus
import app.booking.model.ServiceContact
import app.booking.model.ServiceData
import app.booking.model.ServiceDetail
import app.booking.model.ServiceIcon
import app.booking.model.ServiceLocation
import app.booking.model.ServiceOpeningHours
import app.booking.model.ServiceOpeningTimeRange
import app.booking.model.ServiceType
import app.measure.Distance
import cz.prinenix.api.bff_vehicle_maintenance.v3.CustomerServiceBookingDto
import cz.prinenix.api.bff_vehicle_maintenance.v3.ServicePartnerDto
import cz.prinenix.api.bff_vehicle_maintenance.v3.VehicleMaintenanceDto
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.OffsetTime
import kotlin.math.roundToInt

/**
 * Passes every argument positionally to Surface. The defaults read MaterialTheme, so they resolve
 * only inside composition. The default contentColor is derived from whatever backgroundColor was
 * actually passed in.
 */
@Composable
fun ThemedContainer(
    modifier: Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(backgroundColor),
    border: BorderStroke? = null,
    elevation: Dp,
    content: @Composable () -> Unit,
) {
    Surface(modifier, shape, backgroundColor, contentColor, border, elevation, content)
}

/**
 * isActive is not read from the DTO. toMaintenanceModel passes true for active bookings and false
 * for history entries.
 */
internal fun CustomerServiceBookingDto.toBookingModel(isActive: Boolean): ServiceBookingItem {
    val serviceType =
        when (type) {
            "AUTO" -> ServiceType.Auto
            "MANUAL" -> ServiceType.Manual
            else -> ServiceType.Unknown
        }
    // Any resolution outside the three known codes becomes null, which the status mapping below
    // turns into ServiceBookingStatus.Unknown.
    val bookingResolution =
        when (resolution) {
            "APPOINTMENT" -> BookingResolution.Appointment
            "SUBMITTED" -> BookingResolution.Submitted
            "REJECTED" -> BookingResolution.Rejected
            else -> null
        }
    // The status combines resolution with type. For example, "APPOINTMENT" with "MANUAL" gives
    // BookingManually, and "SUBMITTED" with "AUTO" gives BookedAutomatically. Rejected ignores the
    // type, and an unknown type gives Unknown for every non-rejected resolution.
    val bookingStatus =
        when (bookingResolution) {
            BookingResolution.Appointment ->
                when (serviceType) {
                    ServiceType.Auto -> ServiceBookingStatus.BookingAutomatically
                    ServiceType.Manual -> ServiceBookingStatus.BookingManually
                    ServiceType.Unknown -> ServiceBookingStatus.Unknown
                }
            BookingResolution.Submitted ->
                when (serviceType) {
                    ServiceType.Auto -> ServiceBookingStatus.BookedAutomatically
                    ServiceType.Manual -> ServiceBookingStatus.BookedManually
                    ServiceType.Unknown -> ServiceBookingStatus.Unknown
                }
            BookingResolution.Rejected -> ServiceBookingStatus.Rejected
            null -> ServiceBookingStatus.Unknown
        }
    // A null warnings list stays null. A warning whose colour code is not recognised is still
    // kept, but with a null iconColor.
    val warnings =
        warnings?.map { warning ->
            val color =
                when (warning.iconColor) {
                    "WHITE" -> IconColor.Primary
                    "RED" -> IconColor.Alert
                    "YELLOW" -> IconColor.Warning
                    else -> null
                }
            ServiceIcon(iconName = warning.iconName, iconColor = color, description = warning.text)
        }
    // mapNotNull drops unrecognised notification ids, so the result can be shorter than the source
    // or empty, while a null source stays null.
    val extras =
        extras?.mapNotNull { extra ->
            when (extra.notificationId) {
                "OTHERS" -> BookingExtra.Other
                "BATTERY" -> BookingExtra.Battery
                "VEHICLE_CHECK" -> BookingExtra.VehicleTest
                "TYRE_CHANGE" -> BookingExtra.TireChange
                else -> null
            }
        }
    // Copies the add-on fields one for one; absent add-ons stay null.
    val addons =
        addOns?.let {
            BookingAddons(
                preferredDatetime = it.preferredDatetime,
                alternativeDatetime = it.alternativeDatetime,
                additionalInformation = it.additionalInformation,
                courtesyVehicle = it.courtesyVehicle,
            )
        }
    // The partner's name is stored as serviceName and the partner is also converted in full, so
    // both reflect the same DTO.
    return ServiceBookingItem(
        id = bookingId,
        serviceName = servicePartner.name,
        serviceIcons = warnings,
        type = serviceType,
        serviceBookingStatus = bookingStatus,
        servicePartner = servicePartner.toServicePartnerModel(),
        submitDateTime = creationDate,
        bookingDateTime = appointmentDate,
        contactedDateTime = contactedDate,
        updateDateTime = updateDate,
        acceptedDateTime = acceptedDate,
        confirmationDateTime = confirmationDate,
        closedDateTime = closedDate,
        serviceOperation = extras,
        mileageInKm = mileageInKm,
        isActive = isActive,
        bookingAddons = addons,
    )
}

/**
 * Each section is optional: a null section in the DTO yields null in ServiceData rather than an
 * empty model.
 */
internal fun VehicleMaintenanceDto.toMaintenanceModel(): ServiceData {
    val maintenanceReport =
        maintenanceReport?.let {
            MaintenanceReport(
                capturedAt = it.capturedAt,
                inspectionDueInDays = it.inspectionDueInDays,
                inspectionDueDistance = it.inspectionDueInKm?.let { km -> Distance(km * 1000.0) },
                mileage = it.mileageInKm?.let { km -> Distance(km * 1000.0) },
                oilServiceDueInDays = it.oilServiceDueInDays,
                oilServiceDueDistance = it.oilServiceDueInKm?.let { km -> Distance(km * 1000.0) },
            )
        }
    val preferredServicePartner = preferredServicePartner?.toServicePartnerModel()
    // Proactive service is mapped only when both predictiveMaintenance and its setting are
    // present. An unknown channel keeps the status but sets preferredChannel to null.
    val proactiveService =
        predictiveMaintenance?.setting?.let {
            val contact =
                when (it.preferredChannel) {
                    "PHONE" -> ServiceContact.Phone
                    "EMAIL" -> ServiceContact.Email
                    else -> null
                }
            ProactiveServiceStatus(
                isActivated = it.serviceActivated,
                preferredChannel = contact,
                email = it.email,
                phone = it.phone,
            )
        }
    // The same booking mapper is used for both lists, and only the isActive flag tells them apart
    // afterwards.
    val customerService =
        customerService?.let { service ->
            CustomerServiceStatus(
                activeBookings = service.activeBookings?.map { it.toBookingModel(true) },
                bookingHistory = service.bookingHistory?.map { it.toBookingModel(false) },
            )
        }
    return ServiceData(
        maintenanceReport = maintenanceReport,
        servicePartner = preferredServicePartner,
        proactiveService = proactiveService,
        customerService = customerService,
    )
}

internal fun ServicePartnerDto.toServicePartnerModel(): ServiceDetail {
    // The properties are copied into locals so that each is read once. location and address are
    // dereferenced directly, while contact is used through safe calls.
    val location = location
    val contact = contact
    val address = address
    val openingHours: List<ServiceOpeningHours> =
        openingHours?.map { openingHours ->
            val periodStart = DayOfWeek.valueOf(openingHours.periodStart)
            val periodEnd = DayOfWeek.valueOf(openingHours.periodEnd)
            val openingTimes: List<ServiceOpeningTimeRange> =
                openingHours.openingTimes.map { openingTimes ->
                    val fromTime = LocalTime.parse(openingTimes.from)
                    val toTime = LocalTime.parse(openingTimes.to)
                    // Opening times carry no offset, so the device's current offset is applied
                    val currentZoneOffset = OffsetDateTime.now().offset
                    ServiceOpeningTimeRange(
                        timeFrom = OffsetTime.of(fromTime, currentZoneOffset),
                        timeTo = OffsetTime.of(toTime, currentZoneOffset),
                    )
                }
            ServiceOpeningHours(
                dayFrom = periodStart,
                dayTo = periodEnd,
                hours = openingTimes,
            )
        } ?: emptyList()
    val distanceInMeters = distanceInKm?.let { it.roundToInt() }
    // phone, web and email are each null when the partner has no contact block.
    return ServiceDetail(
        id = id,
        number = partnerNumber,
        name = name,
        brand = brand,
        location = ServiceLocation(latitude = location.latitude, longitude = location.longitude),
        address = ServiceAddress(street = address.street, city = address.city, zipCode = address.zipCode),
        distance = distanceInMeters,
        countryCode = address.countryCode,
        phone = contact?.phone,
        web = contact?.url,
        email = contact?.email,
        openingHours = openingHours,
    )
}
