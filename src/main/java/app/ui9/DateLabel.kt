package app.ui9

import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The date and time of a status (the vehicle status screen's "last updated" caption), in the
 * device's zone and the locale's short date-time form, styled like the captions beside it.
 */
@Composable
fun DateLabel(time: OffsetDateTime) {
    val text = remember(time) {
        time.atZoneSameInstant(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))
    }
    Text(
        text = text,
        color = LocalSemanticColors.current.onTertiary,
        style = LocalTypography.current.bodyMedium
    )
}

/** The gaps that the tariff screens put between their date and legal lines. */
object DateLabel {
    /** An empty gap sized by [modifier] (a weight in a column, or a height). */
    @Composable
    fun spacer(modifier: Modifier) {
        Spacer(modifier)
    }
}
