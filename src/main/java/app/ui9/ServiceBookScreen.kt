/*
 * Builds the service-booking screen in Compose. ServiceBookRoute gets a BookingViewModel2 from
 * Koin, collects its state and passes that state, plus method references to the view model's
 * handlers, into ServiceBookBody. ServiceBookBody either shows a pending error or lays out the
 * operation, pickup-date, alternate-date, courtesy-car and additional-info sections, each of which
 * reports user input back through its callback. The pickup date flow opens a Material date picker
 * whose confirmation hands off to a time picker before the chosen OffsetDateTime reaches the view
 * model.
 */
package app.ui9

import app.theme2.LocalTypography
import app.screens2.GuestUserScreens
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import app.screens2.StyledText
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.res.stringResource
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.booking2.BookingViewModel2
import app.booking2.onErrorConsumed
import app.booking2.onAdditionalInformation
import app.booking2.onAltPickupDateTimeSet
import app.booking2.onCourtesyCar
import app.booking2.onPickupDateTimeSet
import app.booking2.onSelectServiceOperation
import app.booking2.onServiceBook
import app.screens2.LoadingOverlay
import app.booking2.PickupDetailsState
import app.booking2.ServiceOperationItem
import app.license.ServiceStatus
import app.screens2.ActionButton
import app.screens2.ToggleActionButton
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import app.ui10.ErrorScreens
import app.ui10.showError
import app.ui10.ViewModelBinder
import app.ui2.DateRangeValidator
import app.widgets.CheckState
import app.widgets.FormTextField
import app.widgets.PickerButton
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.OffsetDateTime
import org.koin.androidx.compose.koinViewModel
import app.textfield.Toolbar
import app.textfield.BackItem

@Composable
internal fun ServiceBookInfoSection(
    state: PickupDetailsState,
    onAdditionalInfoChange: (String) -> Unit,
) {
    Column {
        StyledText(
            text = GuestUserScreens.getString(2131889483),
            style = LocalTypography.current.headlineMedium,
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.medium))
        // The text is capped at 5 visible lines and 999 characters, and the counter shows how much
        // of that limit is used; the value always comes from state, so edits only show once the
        // view model stores them.
        FormTextField(
            value = state.additionalInfo,
            label = GuestUserScreens.getString(2131888441),
            onValueChange = onAdditionalInfoChange,
            maxLines = 5,
            maxLength = 999,
            showCounter = true,
        )
    }
}

@Composable
internal fun ServiceBookErrorDialog(
    state: PickupDetailsState,
    onPickupDateChanged: (OffsetDateTime) -> Unit,
) {
    // The cast requires the composition to be hosted in an AppCompatActivity, since the date
    // picker needs its supportFragmentManager; any other context type throws ClassCastException.
    val activity = LocalContext.current as AppCompatActivity
    Column {
        Spacer(modifier = Modifier.height(LocalDimensions.current.medium))
        StyledText(
            text = GuestUserScreens.getString(2131889485),
            style = LocalTypography.current.headlineMedium,
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.medium))
        // Tapping opens the pickup date picker, and the button shows the pickup time currently
        // held in state.
        PickerButton(
            onClick = { showPickupDatePicker(state, activity, onPickupDateChanged) },
            content = { PickupDateTimeContent(state.pickupDateTime) },
        )
    }
}

@Composable
internal fun ServiceBookRoute() {
    val vm: BookingViewModel2 = koinViewModel()
    // Binds the view model before state is read.
    ViewModelBinder.Bind(vm, false)
    // collectAsState makes this route recompose whenever readState emits, so every section below
    // always draws the latest snapshot.
    val state = vm.readState.collectAsState().value
    ServiceBookBody(
        state = state,
        onGoBack = vm::onGoBack,
        onPickupDateTimeSet = vm::onPickupDateTimeSet,
        onAltPickupDateTimeSet = vm::onAltPickupDateTimeSet,
        onErrorConsumed = vm::onErrorConsumed,
        onServiceBook = vm::onServiceBook,
        onAdditionalInformation = vm::onAdditionalInformation,
        onCourtesyCar = vm::onCourtesyCar,
        onServiceOperationToggle = vm::onSelectServiceOperation,
    )
}

@Composable
internal fun ServiceBookBody(
    state: PickupDetailsState,
    onGoBack: () -> Unit,
    onPickupDateTimeSet: (OffsetDateTime) -> Unit,
    onAltPickupDateTimeSet: (OffsetDateTime) -> Unit,
    onErrorConsumed: () -> Unit,
    onServiceBook: () -> Unit,
    onAdditionalInformation: (String) -> Unit,
    onCourtesyCar: (Boolean) -> Unit,
    onServiceOperationToggle: (ServiceOperationItem) -> Unit,
) {
    // A pending error replaces the whole screen until it is consumed.
    val errorState = state.error
    if (errorState != null) {
        ErrorScreens.showError(errorState, onDismiss = { onErrorConsumed() })
        return
    }

    // When there is no error, the sections are stacked inside the Scaffold's content padding, so
    // the top bar and bottom booking bar do not cover them.
    Scaffold(
        topBar = { ServiceBookTopBar(onGoBack) },
        bottomBar = { ServiceBookBottomBar(state, onServiceBook) },
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            ServiceBookOperationsSection(state, onServiceOperationToggle)
            ServiceBookErrorDialog(state, onPickupDateTimeSet)
            ServiceBookAdditionalSection(state, onAltPickupDateTimeSet)
            ServiceBookToggles(state, onCourtesyCar)
            ServiceBookInfoSection(state, onAdditionalInformation)
        }
    }

    // The overlay is emitted after the Scaffold so it draws on top of the form while a request is
    // running.
    if (state.isLoading) {
        LoadingOverlay()
    }
}

@Composable
internal fun ServiceBookToggles(
    state: PickupDetailsState,
    onCourtesyCar: (Boolean) -> Unit,
) {
    Column {
        StyledText(
            text = GuestUserScreens.getString(2131889489),
            style = LocalTypography.current.headlineMedium,
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.medium))
        // Both buttons read the same boolean, so exactly one appears selected. Each click sends a
        // fixed value rather than flipping it, so tapping the already-selected option sends the
        // same value again.
        ToggleActionButton(
            state = state.courtesyCar,
            text = GuestUserScreens.getString(2131886806),
            onClick = { onCourtesyCar(true) },
        )
        ToggleActionButton(
            state = !state.courtesyCar,
            text = GuestUserScreens.getString(2131886794),
            onClick = { onCourtesyCar(false) },
        )
    }
}

@Composable
internal fun ServiceBookAdditionalSection(
    state: PickupDetailsState,
    onAltPickupDateTimeSet: (OffsetDateTime) -> Unit,
) {
    // Only the plain Context is passed on here; unlike the pickup section, this one does not cast
    // it to an activity.
    val context = LocalContext.current
    Column {
        StyledText(
            text = GuestUserScreens.getString(2131889493),
            style = LocalTypography.current.titleMedium,
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.small))
        StyledText(
            text = GuestUserScreens.getString(2131889491),
            style = LocalTypography.current.bodySmall,
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.medium))
        PickerButton(
            onClick = { showAltPickupDatePicker(context, state, onAltPickupDateTimeSet) },
            content = { PickupDateTimeContent(state.altPickupDateTime) },
        )
        // This error-coloured hint is shown every time the section is drawn, whatever the state
        // holds.
        StyledText(
            text = GuestUserScreens.getString(2131889498),
            style = LocalTypography.current.bodySmall,
            color = LocalSemanticColors.current.error,
            modifier = Modifier.padding(top = LocalDimensions.current.extraSmall),
        )
    }
}

@Composable
internal fun ServiceBookOperationsSection(
    state: PickupDetailsState,
    onServiceOperationToggle: (ServiceOperationItem) -> Unit,
) {
    Column {
        StyledText(
            text = GuestUserScreens.getString(2131889509),
            style = LocalTypography.current.headlineMedium,
        )
        StyledText(
            text = GuestUserScreens.getString(2131889488),
            style = LocalTypography.current.bodySmall.copy(color = LocalSemanticColors.current.error),
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.small))
        // Each service operation gets one button: isSelected maps to Checked or Unchecked, and a
        // click sends the item itself, leaving the view model to decide the new selection.
        state.serviceOperations.forEach { item ->
            val actionState = if (item.isSelected) CheckState.Checked else CheckState.Unchecked
            ActionButton(
                actionState,
                text = item.displayName,
                onClick = { onServiceOperationToggle(item) },
            )
        }
    }
}

// Packs two floats into one Long: the first in the high 32 bits, the second in the low 32 bits.
fun packFloats(first: Float, second: Float): Long {
    // Raw bits keep the exact IEEE 754 pattern, so NaN payloads and negative zero survive a round
    // trip.
    val high = first.toRawBits().toLong()
    // The mask is needed because toLong sign-extends; for -1.0f the raw bits 0xBF800000 would
    // become 0xFFFFFFFFBF800000 and wipe out the high half. Example: 1.0f and 2.0f give 0x3F800000
    // shl 32 or 0x40000000, which is 0x3F80000040000000.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

fun showPickupDatePicker(
    state: PickupDetailsState,
    activity: AppCompatActivity,
    onPickupDateTimeSet: (OffsetDateTime) -> Unit,
) {
    val supportFragmentManager = activity.supportFragmentManager
    // Dates before yesterday cannot be picked.
    val minDateMillis = OffsetDateTime.now().minusDays(1L).toInstant().toEpochMilli()
    // The validator gets the whole state along with the minimum, so which days are enabled is
    // decided by DateRangeValidator.
    val constraints = CalendarConstraints.Builder()
        .setValidator(DateRangeValidator(state, minDateMillis))
        .build()
    val picker = MaterialDatePicker.Builder.datePicker()
        .setCalendarConstraints(constraints)
        .build()
    // A confirmed selection does not set the value directly; it is handed to the time picker
    // together with the fragment manager, and the callback only fires after a time is also chosen.
    picker.addOnPositiveButtonClickListener { selection ->
        showPickupTimePicker(activity, supportFragmentManager, selection, onPickupDateTimeSet)
    }
    // The tag check stops a second dialog from stacking when the button is tapped again while one
    // is already showing; in that case the newly built picker is simply dropped.
    if (supportFragmentManager.findFragmentByTag("SERVICE_BOOK_DATE_PICKER") == null) {
        picker.show(supportFragmentManager, "SERVICE_BOOK_DATE_PICKER")
    }
}

@Composable
fun ServiceStatus.statusColor(): Color =
    when (ordinal) {
        0 -> LocalSemanticColors.current.primary
        1 -> LocalSemanticColors.current.errorContainer
        2 -> LocalSemanticColors.current.errorContainer
        3 -> LocalSemanticColors.current.outline
        4 -> LocalSemanticColors.current.primary
        5 -> LocalSemanticColors.current.outline
        else -> throw NoWhenBranchMatchedException()
    }

@Composable
private fun ServiceBookTopBar(onGoBack: () -> Unit) {
    // The back item forwards directly to onGoBack, which the route wires to the view model's
    // onGoBack.
    Toolbar(navigation = BackItem(onClick = onGoBack))
}
