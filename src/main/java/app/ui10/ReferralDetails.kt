/*
 * Lays out a claimed reward's details in one scrolling column: the name always, then the pickup
 * date and the partner's details and contacts only when the state holds them, each block set off
 * by a spacer.
 */
package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account.ServiceRequestState
import app.screens2.StyledText
import app.theme2.LocalDimensions
import app.theme2.LocalTypography

/**
 * The claimed reward's details under the top bar: its name, the pickup date with the add-to-calendar
 * action when the reward waits for pickup, then the dealer and its phone and email.
 */
@Composable
internal fun ReferralDetails(
    padding: PaddingValues,
    state: ServiceRequestState,
    onAddToCalendar: () -> Unit,
    onPhoneClick: (String) -> Unit,
    onEmailClick: (String) -> Unit,
) {
    // The outer padding insets the scroll viewport itself, while the medium padding comes after
    // verticalScroll, so it scrolls with the content.
    Column(
        modifier = Modifier
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(LocalDimensions.current.medium),
    ) {
        StyledText(text = state.name, style = LocalTypography.current.headlineMedium)
        state.requestedDate?.let { date ->
            Spacer(Modifier.height(LocalDimensions.current.large))
            // With no requested date, neither the date nor the calendar action appears, and the
            // flag can still hide the action when a date exists.
            AppScreens3.DetailRow(date.formatDateTimeDefault(), state.shouldShowAddToCalendarButton, onAddToCalendar)
        }
        state.servicePartnerInfo?.let { info ->
            Spacer(Modifier.height(LocalDimensions.current.large))
            AppScreens3.DetailSection(info)
            Spacer(Modifier.height(LocalDimensions.current.medium))
            // Taps on the phone or email hand that string to the caller.
            AppScreens3.ContactSection(info, onPhoneClick, onEmailClick)
        }
    }
}
