package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.contact.ContactDetailsUiState
import app.theme2.LocalColors
import app.theme2.LocalTypography
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/*
 * The test-drive inquiry summary: one section for each choice the user made (model, dealer, date
 * and time, contact details), each with the value chosen and a way back to change it, and the
 * button that sends the inquiry. app.screens.InquirySummarySections hands these to the Java
 * callers, which pass the composer themselves.
 */

/** A section: its title over its content. */
@Composable
fun InquiryLabeledSection(title: String, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(text = title, color = LocalColors.current.onSurface, style = LocalTypography.current.titleSmall)
        Spacer(Modifier.height(8.dp))
        content()
    }
}

/** The same section under the name the service screens use. */
@Composable
fun InquirySectionWithTitle(title: String, content: @Composable () -> Unit) {
    InquiryLabeledSection(title, content)
}

/** A section whose value the user can change: the value and a change action beside it. */
@Composable
fun InquiryEditableSection(titleRes: Int, value: String, onEdit: () -> Unit, content: @Composable () -> Unit) {
    InquiryLabeledSection(stringResource(titleRes)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = value, color = LocalColors.current.onSurface, style = LocalTypography.current.bodyMedium)
                content()
            }
            TextButton(onClick = onEdit) {
                Text(text = stringResource(R.string.edit), style = LocalTypography.current.labelLarge)
            }
        }
    }
}

/** An icon and a text; the whole row is the click target. */
@Composable
fun InquiryIconTitleRow(iconRes: Int, title: String, onClick: () -> Unit) {
    Row(modifier = Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp), tint = LocalColors.current.onSurface)
        Spacer(Modifier.width(8.dp))
        Text(text = title, color = LocalColors.current.onSurfaceVariant, style = LocalTypography.current.bodySmall)
    }
}

/** A dealer's contact value (phone or e-mail) with its icon; a tap opens it. */
@Composable
fun InquiryContactRow(iconRes: Int, value: String, onClick: () -> Unit) {
    Spacer(Modifier.height(8.dp))
    InquiryIconTitleRow(iconRes, value, onClick)
}

/** The line between two sections. */
@Composable
fun InquirySectionDivider() {
    HorizontalDivider(modifier = Modifier.padding(vertical = 16.dp), color = LocalColors.current.outline)
}

@Composable
private fun InquiryValue(text: String?) {
    if (text != null) {
        Text(text = text, color = LocalColors.current.onSurface, style = LocalTypography.current.bodyMedium)
    }
}

@Composable
private fun InquiryChange(onEdit: () -> Unit) {
    TextButton(onClick = onEdit) {
        Text(text = stringResource(R.string.edit), style = LocalTypography.current.labelLarge)
    }
}

/** The chosen model; onEdit goes back to the model choice. */
@Composable
fun InquiryModelSection(state: ContactDetailsUiState, onEdit: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        InquiryValue(state.selectedModel?.title)
        InquiryChange(onEdit)
    }
}

/**
 * The chosen dealer (name and address) and its phone and e-mail; onEdit goes back to the dealer
 * choice, onPhone and onEmail get the value tapped.
 */
@Composable
fun InquiryDealerSection(state: ContactDetailsUiState, onEdit: () -> Unit, onPhone: (String) -> Unit, onEmail: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        InquiryValue(state.dealerSummaryText)
        val contact = state.selectedDealer?.contact
        val phone = contact?.phone
        if (!phone.isNullOrBlank()) {
            InquiryContactRow(android.R.drawable.ic_menu_call, phone) { onPhone(phone) }
        }
        val email = contact?.email
        if (!email.isNullOrBlank()) {
            InquiryContactRow(android.R.drawable.ic_dialog_email, email) { onEmail(email) }
        }
        InquiryChange(onEdit)
    }
}

/** The chosen date and time; onEdit goes back to the date choice. */
@Composable
fun InquiryDateAndTimeSection(state: ContactDetailsUiState, onEdit: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        InquiryValue(state.selectedDate?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)))
        InquiryValue(state.selectedTime?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)))
        InquiryChange(onEdit)
    }
}

/** The contact details given (name, contact method, finance and trade-in); onEdit goes back to them. */
@Composable
fun InquiryContactDetailsSection(state: ContactDetailsUiState, onEdit: () -> Unit) {
    InquiryLabeledSection(stringResource(R.string.test_drive_contact_title)) {
        InquiryValue(state.formattedName)
        InquiryValue(state.contactMethodText)
        InquiryValue(state.financeOptionsSummaryText)
        InquiryValue(state.contactDetailsTradeInSummaryText)
        InquiryValue(state.additionalInformation)
        InquiryChange(onEdit)
    }
}

/**
 * The whole summary. The first four actions change the model, dealer, date and time, and contact
 * details; onDealerPhone and onDealerEmail open the dealer's contact values; onSend sends the
 * inquiry (disabled while it is being sent). The remaining actions belong to the screen around
 * the summary and are not used here.
 */
@Composable
fun InquirySummaryContent(
    state: ContactDetailsUiState,
    onEditModel: () -> Unit,
    onEditDealer: () -> Unit,
    onEditDate: () -> Unit,
    onEditContact: () -> Unit,
    fifth: () -> Unit,
    sixth: () -> Unit,
    seventh: () -> Unit,
    onDealerPhone: (String) -> Unit,
    onDealerEmail: (String) -> Unit,
    third: (Any?) -> Unit,
    fourth: (Any?) -> Unit,
    onSend: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        InquiryModelSection(state, onEditModel)
        InquirySectionDivider()
        InquiryDealerSection(state, onEditDealer, onDealerPhone, onDealerEmail)
        InquirySectionDivider()
        InquiryDateAndTimeSection(state, onEditDate)
        InquirySectionDivider()
        InquiryContactDetailsSection(state, onEditContact)
        Spacer(Modifier.height(24.dp))
        Button(onClick = onSend, enabled = !state.isSending, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.test_drive_submit))
        }
    }
}

/** The summary with nothing chosen yet and no actions (the screen's preview). */
@Composable
fun InquirySummaryScreen() {
    val state = ContactDetailsUiState(
        null, null, null, null, null, null, null, null, null, null,
        null, false, null, emptyList(),
    )
    InquirySummaryContent(state, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {})
}
