package app.ui9

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import app.R
import app.booking2.PickupDetailsState
import app.screens2.PrimaryButton
import app.screens2.StyledText
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.ui10.formatDateTimeDefault
import app.ui2.DateRangeValidator
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.time.Instant
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * The value shown in a pickup date field: the picked date and time, or the hint to tap the field
 * while none is picked.
 */
@Composable
fun PickupDateTimeContent(dateTime: OffsetDateTime?) {
    if (dateTime != null) {
        StyledText(text = dateTime.formatDateTimeDefault(), style = LocalTypography.current.bodyLarge)
    } else {
        StyledText(
            text = stringResource(R.string.tap_to_select_pickup),
            style = LocalTypography.current.bodyLarge,
            color = LocalSemanticColors.current.onSurfaceVariant,
        )
    }
}

/**
 * The booking form's bottom bar: the book button, usable once the form holds what a booking
 * needs (a pickup time and a selected operation) and no request is running.
 */
@Composable
fun ServiceBookBottomBar(state: PickupDetailsState, onServiceBook: () -> Unit) {
    PrimaryButton(
        text = stringResource(R.string.service_book_appointment),
        onClick = onServiceBook,
        modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.medium),
        enabled = state.isPickupRequired,
        isLoading = state.isLoading,
    )
}

/**
 * The alternative pickup date: the same date picker as the first date (dates from yesterday on,
 * as DateRangeValidator allows), then the time picker, which reports the result.
 */
fun showAltPickupDatePicker(
    context: Context,
    state: PickupDetailsState,
    onAltPickupDateTimeSet: (OffsetDateTime) -> Unit,
) {
    // The date picker is a fragment dialog, so the screen has to be hosted in an AppCompatActivity.
    val activity = context as AppCompatActivity
    val fragmentManager = activity.supportFragmentManager
    val minDateMillis = OffsetDateTime.now().minusDays(1L).toInstant().toEpochMilli()
    val constraints = CalendarConstraints.Builder()
        .setValidator(DateRangeValidator(state, minDateMillis))
        .build()
    val picker = MaterialDatePicker.Builder.datePicker()
        .setCalendarConstraints(constraints)
        .build()
    picker.addOnPositiveButtonClickListener { selection ->
        showPickupTimePicker(activity, fragmentManager, selection, onAltPickupDateTimeSet)
    }
    // A second tap while the dialog is open does not open another one.
    if (fragmentManager.findFragmentByTag("SERVICE_BOOK_ALT_DATE_PICKER") == null) {
        picker.show(fragmentManager, "SERVICE_BOOK_ALT_DATE_PICKER")
    }
}

/**
 * The time step after a pickup date was picked: [dateSelection] is the date picker's selection
 * (midnight UTC of the picked day); the picked hour and minute on that day, in the device's time
 * zone, go to [onDateTimeSet].
 */
fun showPickupTimePicker(
    activity: AppCompatActivity,
    fragmentManager: FragmentManager,
    dateSelection: Long,
    onDateTimeSet: (OffsetDateTime) -> Unit,
) {
    val is24Hour = android.text.format.DateFormat.is24HourFormat(activity)
    val picker = MaterialTimePicker.Builder()
        .setTimeFormat(if (is24Hour) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
        .build()
    picker.addOnPositiveButtonClickListener {
        val day = Instant.ofEpochMilli(dateSelection).atOffset(ZoneOffset.UTC).toLocalDate()
        val dateTime = day.atTime(LocalTime.of(picker.hour, picker.minute))
            .atZone(ZoneId.systemDefault())
            .toOffsetDateTime()
        onDateTimeSet(dateTime)
    }
    if (fragmentManager.findFragmentByTag("SERVICE_BOOK_TIME_PICKER") == null) {
        picker.show(fragmentManager, "SERVICE_BOOK_TIME_PICKER")
    }
}
