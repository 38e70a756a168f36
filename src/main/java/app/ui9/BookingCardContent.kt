/*
 * Lays out a booking card's text as a column of up to three lines, each with its own typography
 * and a test tag for UI tests to find it by. The caller's modifier is extended, not replaced.
 */
package app.ui9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.booking2.ServiceBookingCardState
import app.screens2.StyledText
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/**
 * A service booking card's text: its title, the status line ([ServiceBookingCardState.type]) and
 * the booked service's name; a missing title or status line is left out.
 */
@Composable
fun BookingCardContent(booking: ServiceBookingCardState, modifier: Modifier) {
    // Full width and the medium inset come after the caller's modifier, so the inset lies inside
    // any size or background the caller sets.
    Column(modifier = modifier.fillMaxWidth().padding(LocalDimensions.current.medium)) {
        booking.title?.let {
            StyledText(text = it, style = LocalTypography.current.titleMedium, modifier = Modifier.testTag("service_booking_title"))
        }
        booking.type?.let {
            StyledText(
                text = it,
                style = LocalTypography.current.bodySmall,
                color = LocalSemanticColors.current.onTertiary,
                modifier = Modifier.testTag("service_booking_status"),
            )
        }
        // The service name has no null check, so it is the last line even when both optional lines
        // above are absent.
        StyledText(text = booking.serviceName, style = LocalTypography.current.bodyMedium, modifier = Modifier.testTag("service_booking_service"))
    }
}
