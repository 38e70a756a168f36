/*
 * Renders the vehicle service-booking details screen with Jetpack Compose. DetailsRoute gets a
 * VehicleDetailViewModel from Koin, collects its BookingState and passes that state and the view
 * model's callbacks to DetailsContent. DetailsContent places DetailsScreen inside a Scaffold with
 * a top bar and shows an ErrorDialog whenever the state holds an error. DetailsScreen stacks
 * titled blocks built with the private Section helper; most blocks appear only when their
 * BookingState fields are set, but the workshop and notice blocks always appear. The composables
 * keep no state of their own beyond the collected flow and the remembered dismiss lambda, so the
 * screen depends only on BookingState.
 */
@file:JvmName("ServiceDetailsKt")

package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.booking.model.IconColor
import app.booking2.BookingState
import app.booking2.ServiceBookingIconState
import app.booking2.VehicleDetailViewModel
import app.theme2.LocalColors
import app.theme2.LocalSpacing
import app.theme2.sm
import app.theme2.md
import app.theme2.xl
import app.theme2.LocalTypography
import app.ui10.ErrorDialog
import app.lifecycle.ObserveLifecycle
import app.ui10.formatDateTimeDefault
import java.time.OffsetDateTime
import java.time.ZoneOffset
import org.koin.androidx.compose.koinViewModel

// Sample data for previews
private val previewIcons = listOf(
    ServiceBookingIconState(
        iconRes = R.drawable.alert_status,
        iconColor = IconColor.Primary,
        contentDescription = "Emergency Assist is deactivated"
    ),
    ServiceBookingIconState(
        iconRes = R.drawable.tire_status,
        iconColor = IconColor.Warning,
        contentDescription = "Pressure loss detected"
    ),
    ServiceBookingIconState(
        iconRes = R.drawable.service_active_status,
        iconColor = IconColor.Alert,
        contentDescription = "Service inspection in 13 days"
    )
)

/**
 * A fixed UTC timestamp, formatted with the app's default date-time formatter, so previews show a
 * stable value.
 */
private val previewStartDate =
    OffsetDateTime.of(2024, 1, 24, 12, 12, 12, 0, ZoneOffset.UTC)?.formatDateTimeDefault()

private val previewEndDate =
    OffsetDateTime.of(2024, 1, 24, 12, 12, 12, 0, ZoneOffset.UTC)?.formatDateTimeDefault()

@Composable
private fun ServiceNoticesSection(
    booking: BookingState,
    onOpenCalendar: (String) -> Unit,
    onPhoneNumber: (String) -> Unit
) {
    // Passes both the current and the future service to ServiceNotices; either one may be null.
    Section(stringResource(R.string.serv_service_notice_title)) {
        ServiceNotices(
            activeService = booking.currentService,
            futureService = booking.futureService,
            onOpenCalendar = onOpenCalendar,
            onPhoneNumber = onPhoneNumber
        )
    }
}

@Composable
private fun ActionLink(actionText: String, onClickAction: () -> Unit) {
    // Wraps the booking ActionButton in its own titled section so it matches the other blocks on
    // the screen.
    Section(stringResource(R.string.serv_booking_btn_uc)) {
        ActionButton(
            title = actionText,
            onClick = onClickAction
        )
    }
}

@Composable
fun DetailsScreen(
    booking: BookingState,
    onClickAction: () -> Unit,
    onOpenCalendar: (String) -> Unit,
    onPhoneNumber: (String) -> Unit
) {
    Column {
        // The link appears only when all three hold: the text is non-blank, the action is enabled
        // and the action is visible. If any one fails, the link and its spacer are both left out.
        if (!booking.actionText.isNullOrBlank() && booking.actionEnabled && booking.actionVisible) {
            ActionLink(booking.actionText, onClickAction)
            Spacer(Modifier.height(LocalSpacing.current.xl))
        }
        // Service summaries appear only for SVT bookings, and each summary appears only when its
        // service is non-null, so this branch can show zero, one or two sections.
        if (booking.isSvt) {
            booking.currentService?.also { activeService ->
                Section(
                    sectionTitle = stringResource(R.string.serv_active_service_title)
                ) {
                    ServiceInformationSummary(
                        serviceResult = activeService,
                        dateFormat = DateFormattingStyle.LongDate,
                        messagePrefix = ""
                    )
                }
                // The gap after the current service is md, smaller than the xl gap used elsewhere,
                // so the current and next service summaries read as a pair.
                Spacer(Modifier.height(LocalSpacing.current.md))
            }
            booking.futureService?.also { nextService ->
                Section(
                    sectionTitle = stringResource(R.string.serv_active_nextservice_title)
                ) {
                    ServiceInformationSummary(
                        serviceResult = nextService,
                        dateFormat = DateFormattingStyle.LongDate,
                        messagePrefix = ""
                    )
                }
                Spacer(Modifier.height(LocalSpacing.current.xl))
            }
        }
        if (!booking.currentSpecialOffer.isNullOrBlank()) {
            Section(
                sectionTitle = stringResource(R.string.serv_active_current_orders_title)
            ) {
                CurrentSpecialOffer(booking.currentSpecialOffer)
            }
            Spacer(Modifier.height(LocalSpacing.current.xl))
        }
        // A null list and an empty list both leave the items section out.
        if (!booking.uninode.isNullOrEmpty()) {
            ItemList(items = booking.uninode)
            Spacer(Modifier.height(LocalSpacing.current.xl))
        }
        // The workshop section is always shown and receives the whole BookingState; a null
        // fixedHeight leaves its height unfixed.
        Section(
            sectionTitle = stringResource(R.string.serv_service_selected_workshop_title)
        ) {
            WorkshopContainer(
                workshopInformation = booking,
                fixedHeight = null
            )
        }
        Spacer(Modifier.height(LocalSpacing.current.xl))
        ServiceNoticesSection(
            booking = booking,
            onOpenCalendar = onOpenCalendar,
            onPhoneNumber = onPhoneNumber
        )
        // This trailing spacer is drawn even when the urgent-info block below is skipped.
        Spacer(Modifier.height(LocalSpacing.current.xl))
        // The block shows only when the label is non-blank; urgentInformation itself may still be
        // null.
        if (!booking.urgentInfoLabel.isNullOrBlank()) {
            LabeledText(booking.urgentInfoLabel, booking.urgentInformation)
        }
    }
}

@Composable
fun IconTextRow(
    iconRes: Int,
    title: String,
    onClick: () -> Unit
) {
    // The whole row, icon and title together, is the click target.
    Row(
        modifier = Modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services read only the title text next to
        // the icon.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = LocalColors.current.onSurface
        )
        Spacer(Modifier.width(LocalSpacing.current.sm))
        Text(
            text = title,
            color = LocalColors.current.onSurfaceVariant,
            style = LocalTypography.current.bodySmall
        )
    }
}

@Composable
fun ServiceBookingIcon(
    iconRes: Int,
    iconColor: Color?,
    text: String?
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null iconColor falls back to Color.Unspecified, which makes Icon draw the painter
        // without a tint.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = iconColor ?: Color.Unspecified
        )
        Spacer(Modifier.width(LocalSpacing.current.sm))
        // Kotlin's toString on a null String? returns the text "null", so a null text shows that
        // word.
        Text(
            text = text.toString(),
            color = LocalColors.current.onSurface,
            style = LocalTypography.current.bodyMedium
        )
    }
}

@Composable
private fun ItemList(items: List<String?>) {
    Section(stringResource(R.string.serv_booking_title_items)) {
        ItemLists(items = items)
    }
}

@Composable
internal fun DetailsRoute() {
    // koinViewModel resolves the view model from Koin's Compose integration, scoped to the current
    // ViewModelStoreOwner.
    val viewModel = koinViewModel<VehicleDetailViewModel>()
    ObserveLifecycle(viewModel)
    // collectAsState recomposes DetailsRoute each time the view model emits a new BookingState.
    val state by viewModel.state.collectAsState()
    // The references are passed by position, so their order must match DetailsContent's parameter
    // list.
    DetailsContent(
        state,
        viewModel::onGoBack,
        viewModel::onOpenCalendar,
        viewModel::onPhoneNumber,
        viewModel::onEmail,
        viewModel::onDismissError
    )
}

@Composable
private fun DetailsContent(
    state: BookingState,
    onClose: () -> Unit,
    onCalendar: () -> Unit,
    onCall: (String) -> Unit,
    onMail: (String) -> Unit,
    onErrorDismiss: () -> Unit
) {
    // DetailsContent only forwards its callbacks into DetailsScreen.
    Scaffold(
        topBar = { appTopAppBar(onClose = onClose) },
        content = { paddingValues ->
            DetailsScreen(
                booking = state,
                onClickAction = onCalendar,
                onOpenCalendar = onCall,
                onPhoneNumber = onMail
            )
        }
    )
    // The dialog is composed after the Scaffold. It stays on screen as long as state.error is
    // non-null, so it closes only when the view model clears the error.
    state.error?.let { error ->
        val dismiss = remember(onErrorDismiss) { { _: Any? -> onErrorDismiss() } }
        ErrorDialog(error, dismiss)
    }
}

@Composable
private fun LabeledText(labelledText: String, text: String?) {
    // The section title comes from a fixed resource; the caller's label is shown inside the
    // content, not as the title.
    Section(stringResource(R.string.serv_service_urgent_info_title)) {
        LabeledTextContent(label = labelledText, text = text)
    }
}

@Composable
private fun Section(
    sectionTitle: String,
    sectionContent: @Composable () -> Unit
) {
    // Every titled block in this file goes through here: a titleSmall heading, an sm gap, then the
    // caller's content.
    Column {
        Text(
            text = sectionTitle,
            color = LocalColors.current.onSurface,
            style = LocalTypography.current.titleSmall
        )
        Spacer(Modifier.height(LocalSpacing.current.sm))
        sectionContent()
    }
}
