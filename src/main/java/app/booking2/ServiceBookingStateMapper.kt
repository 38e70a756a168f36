package app.booking2

import app.R
import app.action3.UseCaseRunner
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.labels.LabelMapper
import app.market.texts.TimeSlot
import app.polling.AndroidResources
import app.ui10.TextFormats
import app.ui9.ServiceItemTexts
import app.ui9.ServiceTexts
import app.ui9.StateMessageContent
import kotlinx.coroutines.CoroutineScope

class ServiceBookingStateMapper(
    private val self: StateSink,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val stringResource = self.stringResource
        // The booking is loaded once per invocation; success overwrites the displayed fields, and
        // an error only sets errorMessage.
        when (val result = UseCaseRunner.execute(self.loadBooking)) {
            is SuccessResult<*> -> {
                val booking = result.value
                val current = self.getState()
                val startTime = ServiceTexts.formatTime(booking.startDate)

                val title = when (booking.status.ordinal) {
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
                val slot = TextFormats.typeContent(booking.type, stringResource, hour, date)

                // Skipping is allowed only for an enabled TimeSlot; any other slot content
                // disables it.
                val canSkip = slot is TimeSlot && slot.isEnabled
                // The auth link can be skipped only for the booking types with ordinal 0 or 1.
                val canSkipAuthLink = booking.type.ordinal == 0 || booking.type.ordinal == 1

                val icons = booking.icons
                    ?.map { icon -> ServiceIcons.toIconState(icon, self.context, true) }

                // When the booking has null labels, serviceNames stays null instead of becoming an
                // empty string.
                val titleText = booking.labels?.joinToString(transform = LabelMapper(self, 11))

                val serviceName = booking.serviceDetail.name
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
                        serviceInfo = booking.serviceDetail.info,
                        reference = booking.reference,
                        address = address,
                        comment = booking.comment,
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
}
