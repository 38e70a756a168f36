/*
 * Renders the invoices list and supplies OffsetDateTime formatting and duration helpers.
 * InvoiceScreen hands its UiState to UiStateScreen with a loading indicator, an empty view, an
 * error message and, for both content slots, SwitchRow. SwitchRow lays out state.items in a
 * LazyColumn and passes each item with its position to InvoiceCard. The position feeds the test
 * tags, and the Invoice callback runs when a row is tapped. The helpers that call withZone show
 * the moment in that zone rather than in the value's own offset.
 */
@file:JvmName("InvoiceScreenKt")
package app.ui10

import app.loyalty.ScreenEvent

import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import androidx.compose.runtime.Composable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.invoices.Invoice
import app.invoices.InvoicesUiState
import app.state.EmptyInvoices
import app.state.ErrorMessage
import app.components.LoadingIndicator
import ui.loadingcontent.UiState
import app.ui9.UiStateScreen
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlin.time.DurationUnit
import kotlin.time.toDuration

const val DEFAULT_VALUE = 0

@Composable
fun SwitchRow(
    state: InvoicesUiState,
    onCheckedChange: (Invoice) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth()
    ) {
        // itemsIndexed supplies the position used in each row's test tags, so tags such as
        // invoice_title_3 follow list order, not invoice identity.
        itemsIndexed(state.items) { index, invoice ->
            InvoiceCard(invoice = invoice, index = index, onClick = onCheckedChange)
        }
    }
}
fun OffsetDateTime.formatDateTimeMedium(): String {
    // withZone converts the instant to the system zone before formatting, so 12:00+02:00 on a UTC
    // device prints as 10:00 in the locale's medium style.
    val zone = ZoneId.systemDefault()
    val formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM)
        .withZone(zone)
    return format(formatter)
}

fun OffsetDateTime.formatTimeShort(): String {
    val zone = ZoneId.systemDefault()
    // Only the time is printed, in the locale's short style, after the same conversion to the
    // system zone.
    val formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        .withZone(zone)
    return format(formatter)
}

@Composable
fun InvoiceCard(
    invoice: Invoice,
    index: Int,
    onClick: (Invoice) -> Unit
) {
    Column {


        // The whole row is the tap target; SpaceBetween puts the title column at the start and the
        // amount at the end.
        Row(
            modifier = Modifier
                .clickable { onClick(invoice) }
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column {
                Text(
                    modifier = Modifier.testTag("invoice_title_$index"),
                    text = invoice.key,
                    color = LocalSemanticColors.current.tertiary,
                    style = LocalTypography.current.titleMedium
                )
                Text(
                    modifier = Modifier.testTag("invoice_subtitle_$index"),
                    text = invoice.subtitle,
                    color = LocalSemanticColors.current.onTertiary,
                    style = LocalTypography.current.bodySmall
                )
            }
            Text(
                modifier = Modifier.testTag("invoice_amount_$index"),
                text = invoice.value,
                color = LocalSemanticColors.current.onTertiary,
                style = LocalTypography.current.bodyLarge
            )
        }

        // No divider follows the item flagged isLast.
        if (!invoice.isLast) {
            HorizontalDivider()
        }
    }
}

@Composable
fun InvoiceYearLabel(
    text: String,
    year: Int
) = Text(
    modifier = Modifier.padding(
        start = 16.dp,
        top = 24.dp,
        end = 16.dp,
        bottom = 16.dp
    ).testTag("invoice_year_$year"),
    text = text,
    color = LocalSemanticColors.current.tertiary,
    style = LocalTypography.current.titleLarge
)

@Composable
fun InvoiceScreen(
    uiState: UiState,
    event: (Invoice) -> Unit
) {
    // The fourth and fifth arguments are identical, so both content-taking states render the same
    // list with the same handler.
    UiStateScreen(
        uiState,
        { LoadingIndicator() },
        { EmptyInvoices() },
        { content: InvoicesUiState -> SwitchRow(state = content, onCheckedChange = event) },
        { content: InvoicesUiState -> SwitchRow(state = content, onCheckedChange = event) },
        { ErrorMessage() }
    )
}

fun OffsetDateTime.formatDate(): String {
    val zone = ZoneId.systemDefault()
    // Date only, in medium style, after conversion to the system zone.
    val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        .withZone(zone)
    return format(formatter)
}

fun OffsetDateTime.formatDateTimeDefault(): String {
    val zone = ZoneId.systemDefault()
    return formatDateTime(zone)
}

fun OffsetDateTime.formatDateTime(zoneId: ZoneId): String {
    // Medium date with short time, converted to the given zone; formatDateTimeDefault passes the
    // system zone.
    val formatter = DateTimeFormatter.ofLocalizedDateTime(
        FormatStyle.MEDIUM,
        FormatStyle.SHORT
    ).withZone(zoneId)
    return format(formatter)
}

fun OffsetDateTime.toIsoString(): String {
    // No zone override here, so the output keeps the value's own offset instead of switching to
    // the system zone.
    return format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}


fun OffsetDateTime.timeUntil(): kotlin.time.Duration {
    // Positive when this lies in the future and negative once it has passed. Java's Duration keeps
    // nano in 0..999,999,999 and carries the sign in seconds, so adding both parts is exact: -1.5
    // s is stored as -2 s plus 500,000,000 ns.
    val diff = Duration.between(OffsetDateTime.now(), this)
    return diff.seconds.toDuration(DurationUnit.SECONDS) + diff.nano.toDuration(DurationUnit.NANOSECONDS)
}

fun OffsetDateTime.timeSince(): kotlin.time.Duration {
    // abs() drops the direction, so a moment 90 seconds ahead and one 90 seconds ago both give 90
    // seconds.
    val diff = Duration.between(Instant.now(), this).abs()
    return diff.seconds.toDuration(DurationUnit.SECONDS) + diff.nano.toDuration(DurationUnit.NANOSECONDS)
}

/** A row of the invoices list: a year's heading or one of its invoices. */
@Composable
fun InvoiceCard(
    invoice: app.invoices.InvoiceListItem,
    index: Int,
    onClick: (Invoice) -> Unit
) {
    // Invoices reuse the row renderer above. A Year uses its value as the heading and, when that
    // value parses as an Int, as the tag suffix; otherwise the index is used, so a non-numeric
    // value at position 4 gets invoice_year_4.
    when (invoice) {
        is Invoice -> InvoiceCard(invoice = invoice, index = index, onClick = onClick)
        is app.invoices.Year -> InvoiceYearLabel(text = invoice.value, year = invoice.value.toIntOrNull() ?: index)
    }
}
