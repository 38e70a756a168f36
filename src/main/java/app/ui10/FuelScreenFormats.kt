package app.ui10

import androidx.compose.runtime.Composable
import app.state5.ErrorInfo
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import money.Money

/** [money] as a currency amount with at most [maxFractionDigits] decimals (the call form of [Money.formatCurrency]). */
fun formatCurrency(money: Money, maxFractionDigits: Int): String = money.formatCurrency(maxFractionDigits)

/** [dateTime] in the device's zone and locale: medium date, short time (e.g. "12 Mar 2025, 14:05"). */
fun formatDateTimeDefault(dateTime: OffsetDateTime): String =
    dateTime.atZoneSameInstant(ZoneId.systemDefault())
        .format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT))

/** The error screen with plain callbacks: its main button retries ([onRetry]), its second one closes ([onClose]). */
@Composable
fun ErrorContent(error: ErrorInfo, onRetry: () -> Unit, onClose: () -> Unit) {
    ErrorContent(error, null, { onRetry() }, { onClose() })
}
