package app.booking2

import app.R
import app.action3.UseCaseRunner
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.labels.LabelMapper
import app.market.texts.TimeSlot
import app.polling.AndroidResources
import app.ui10.BookingSlotTexts as TextFormats
import app.ui9.ServiceItemTexts
import app.ui9.ServiceTexts
import app.ui9.StateMessageErrors as StateMessageContent
import kotlinx.coroutines.CoroutineScope
import app.battery.ResourceKey
import app.booking.BookingDetailProvider
import app.booking.model.BookingAddons
import app.booking.model.ServiceBookingItem
import app.resources.StringResource
import app.state5.ErrorInfo
import java.time.OffsetDateTime
import kotlin.coroutines.Continuation

/** The booking detail's view model, which the mapper reads the booking from and writes the state to. */
typealias StateSink = VehicleDetailViewModel

class ServiceBookingStateMapper(
    private val self: StateSink,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val stringResource = self.stringResource
        // The booking is loaded once per invocation; success overwrites the displayed fields, and
        // an error only sets errorMessage.
        when (val result = UseCaseRunner.execute(self.loadBooking)) {
            is SuccessResult<*> -> {
                val booking = result.value as ServiceBookingItem
                val current = self.getState()
                val startTime = ServiceTexts.formatTime(booking.startDate)

                val title = when (booking.type.ordinal) {
                    // This cast assumes the string resource is AndroidResources and throws
                    // ClassCastException otherwise.
                    0 -> (stringResource as AndroidResources).getString(R.string.service_title_started, startTime)
                    1 -> (stringResource as AndroidResources).getString(R.string.service_title_soon, startTime)
                    // The third status shows no status text.
                    2 -> null
                    else -> throw NoWhenBranchMatchedException()
                }

                val endTime = booking.endDate?.let(ServiceTexts::formatTime)
                val hour = booking.endDate
                val date = booking.updatedAt
                // The end date and update time are passed raw here, while endTime above is only
                // their formatted display form.
                val slot = TextFormats.typeContent(booking.serviceBookingStatus, stringResource, hour, date)

                // Skipping is allowed only for an enabled TimeSlot; any other slot content
                // disables it.
                val canSkip = slot is TimeSlot && slot.isEnabled
                // The auth link can be skipped only for the booking types with ordinal 0 or 1.
                val canSkipAuthLink = booking.serviceBookingStatus.ordinal == 0 || booking.serviceBookingStatus.ordinal == 1

                val icons = booking.icons
                    ?.map { icon -> ServiceIcons.toIconState(icon, self.context, true) }

                // When the booking has null labels, serviceNames stays null instead of becoming an
                // empty string.
                val titleText = booking.labels?.joinToString(transform = LabelMapper(self, 11))

                val serviceName = booking.serviceDetail.phone
                val address = booking.serviceDetail.address
                    ?.let { ServiceItemTexts.formatAddress(it, true) }

                // Without addons, the slot fields are null and slotConfirmed defaults to false.
                val mission = booking.addons

                self.setState(
                    current.copy(
                        statusText = title,
                        endDate = booking.endDate,
                        endDateText = endTime,
                        isTypeEnabled = canSkip,
                        canSkipAuthLink = canSkipAuthLink,
                        serviceIcons = icons,
                        serviceNames = titleText,
                        serviceName = serviceName,
                        serviceInfo = booking.serviceDetail.email,
                        reference = booking.servicePartner.name,
                        address = address,
                        comment = booking.isActive,
                        slotStart = mission?.start,
                        slotEnd = mission?.end,
                        slotConfirmed = mission?.confirmed ?: false,
                        slotComment = mission?.comment
                    )
                )
            }

            is ErrorResult -> {
                // The state is read again here so the error update keeps every field that was
                // already set.
                val errorState = self.getState()
                self.setState(
                    errorState.copy(
                        errorMessage = StateMessageContent.fromError(result, stringResource)
                    )
                )
            }
        }
    }

    /** VehicleDetailViewModel launches it as a coroutine body, with the continuation slot null. */
    constructor(self: StateSink, continuation: Continuation<*>?) : this(self)
}

// The names the mapper reads its view model, booking and slot by.
private val StateSink.stringResource: StringResource get() = resources
private val StateSink.loadBooking: BookingDetailProvider get() = tracker
private val StateSink.context: ResourceKey get() = repository
/** The detail state (BaseViewModel's getState, which Kotlin does not offer on the Java view model). */
private fun StateSink.getState(): BookingState = readState.value
/** The time the booking was submitted (the status line's time). */
private val ServiceBookingItem.startDate: OffsetDateTime get() = submitDateTime
/** The booked appointment's time. */
private val ServiceBookingItem.endDate: OffsetDateTime? get() = bookingDateTime
private val ServiceBookingItem.updatedAt: OffsetDateTime? get() = updateDateTime
private val ServiceBookingItem.icons get() = serviceIcons
/** The booked operations (app.booking.model.BookingExtra). */
private val ServiceBookingItem.labels get() = serviceOperation
private val ServiceBookingItem.serviceDetail get() = servicePartner
private val ServiceBookingItem.addons get() = bookingAddons
private val BookingAddons.start: OffsetDateTime? get() = preferredDatetime
private val BookingAddons.end: OffsetDateTime? get() = alternativeDatetime
private val BookingAddons.confirmed: Boolean? get() = courtesyVehicle
private val BookingAddons.comment: String? get() = additionalInformation
/** Whether the slot is a booked appointment. */
private val TimeSlot.isEnabled: Boolean get() = isAppointment

/**
 * The detail state with the booking's fields, under the names the mapper gives them, in the state's
 * order: the status line, the appointment and its text, whether it is an appointment and whether the
 * booking is still requested, the icons, the operations, the partner's phone, e-mail, name and
 * address, whether the booking is active, the preferred and alternative times, the courtesy car and
 * the additional information.
 */
private fun BookingState.copy(
    statusText: String?,
    endDate: OffsetDateTime?,
    endDateText: String?,
    isTypeEnabled: Boolean,
    canSkipAuthLink: Boolean,
    serviceIcons: List<Any>?,
    serviceNames: String?,
    serviceName: String?,
    serviceInfo: String?,
    reference: String?,
    address: String?,
    comment: Boolean,
    slotStart: OffsetDateTime?,
    slotEnd: OffsetDateTime?,
    slotConfirmed: Boolean,
    slotComment: String?,
): BookingState = copy(
    submitDateTimeFormatted = statusText,
    bookingDateTime = endDate,
    bookingDateTimeFormatted = endDateText,
    isAppointment = isTypeEnabled,
    isRequested = canSkipAuthLink,
    sentRequirements = serviceIcons,
    requiredServiceOperations = serviceNames,
    phone = serviceName,
    email = serviceInfo,
    servicePartnerName = reference,
    servicePartnerAddress = address,
    isActive = comment,
    requestedDateTime = slotStart,
    altRequestedDateTime = slotEnd,
    courtesyCar = slotConfirmed,
    additionalInformation = slotComment,
)

/** The detail state with the load's error. */
private fun BookingState.copy(errorMessage: ErrorInfo?): BookingState = copy(error = errorMessage)
