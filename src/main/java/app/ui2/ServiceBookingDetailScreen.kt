package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.R
import app.booking2.BookingState
import app.booking2.FetchSlotsCoroutine
import app.booking2.VehicleDetailViewModel
import app.screens2.StyledText
import app.textfield.BackItem
import app.textfield.Toolbar
import app.theme2.LocalAppTypography
import app.theme2.LocalDimensions
import app.theme2.spacingLarge
import app.theme2.spacingSmall
import app.theme2.title
import app.ui10.ErrorScreens
import app.ui10.showError
import app.ui9.LabeledTexts
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * serviceBookingDetail (app.navigation4 ScreenRoute SCREEN_17): one service booking as [VehicleDetailViewModel] loads it
 * into its [BookingState] (ServiceBookingStateMapper: the status line, the appointment, the booked operations, the
 * service partner, whose phone a tap dials and whose e-mail a tap writes to, the preferred and alternative times,
 * the courtesy car and the additional information; a booked appointment added to the calendar). The
 * release's screen for it (app.ui2 ServiceDetailsKt's DetailsRoute, left out) reads fields that no BookingState holds.
 */
@Composable
fun ServiceBookingDetailScreen() {
    val viewModel = koinViewModel<VehicleDetailViewModel>()
    val state = viewModel.readState.collectAsState().value
    ServiceBookingDetailContent(state, viewModel::onGoBack, viewModel::onPhoneNumber, viewModel::onEmail, viewModel::onOpenCalendar)
}

/**
 * The appointment added to the calendar (the release's onOpenCalendar): FetchSlotsCoroutine hands the partner's name
 * and the booked time to the calendar app through the event hub that the view model's handler holds.
 */
fun VehicleDetailViewModel.onOpenCalendar() {
    viewModelScope.launch { FetchSlotsCoroutine(this, this@onOpenCalendar).run() }
}

/** The partner's phone dialled (the release's onPhoneNumber), through the view model's phone handler. */
fun VehicleDetailViewModel.onPhoneNumber(phone: String) {
    viewModelScope.launch { settings.handleLookup(phone) }
}

/** The partner's e-mail written to (the release's onEmail), through the view model's e-mail handler. */
fun VehicleDetailViewModel.onEmail(email: String) {
    viewModelScope.launch { permissions.handleStringUpdate(email) }
}

@Composable
fun ServiceBookingDetailContent(
    state: BookingState,
    onGoBack: () -> Unit,
    onPhoneNumber: (String) -> Unit,
    onEmail: (String) -> Unit,
    onOpenCalendar: () -> Unit = {},
) {
    // A failed load leaves nothing to show: its error replaces the screen, and dismissing it leaves the screen (the
    // view model keeps no way to consume the error).
    val error = state.error
    if (error != null) {
        ErrorScreens.showError(error, onDismiss = onGoBack)
        return
    }
    Scaffold(topBar = { Toolbar(navigation = BackItem(onClick = onGoBack)) }) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacingLarge),
        ) {
            state.submitDateTimeFormatted?.let { StyledText(style = LocalAppTypography.current.title, text = it) }
            state.bookingDateTimeFormatted?.let { LabeledTexts(stringResource(R.string.service_appointment_title), it) }
            // A booked appointment goes to the calendar
            if (state.isAppointment) {
                StyledText(stringResource(R.string.service_book_add_to_calendar), Modifier.clickable { onOpenCalendar() }, style = LocalAppTypography.current.bodyMedium)
            }
            state.requiredServiceOperations?.let { LabeledTexts(stringResource(R.string.serv_booking_title_items), it) }
            val partner = listOfNotNull(state.servicePartnerName, state.servicePartnerAddress)
            if (partner.isNotEmpty() || state.phone != null || state.email != null) {
                Column(verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacingSmall)) {
                    LabeledTexts(stringResource(R.string.serv_service_selected_workshop_title), *partner.toTypedArray())
                    state.phone?.let { StyledText(it, Modifier.clickable { onPhoneNumber(it) }, style = LocalAppTypography.current.bodyMedium) }
                    state.email?.let { StyledText(it, Modifier.clickable { onEmail(it) }, style = LocalAppTypography.current.bodyMedium) }
                }
            }
            state.requestedDateTimeFormatted?.let { LabeledTexts(stringResource(R.string.deliver_and_pick_up), it) }
            state.altRequestedDateTimeFormatted?.let { LabeledTexts(stringResource(R.string.alternative_time), it) }
            LabeledTexts(
                stringResource(R.string.courtesy_car_choice),
                stringResource(if (state.courtesyCar) R.string.courtesy_yes else R.string.courtesy_no),
            )
            state.additionalInformation?.let { LabeledTexts(stringResource(R.string.additional_information), it) }
        }
    }
}
