package app.ui9

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.R
import app.booking2.BookingScreenState
import app.booking2.ServiceBookingCardState
import app.license.SubscriptionLicenseState
import app.screens2.PrimaryButton
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors

/*
 * The service dashboard's parts that ServiceDashboardScreens draws over the app's own rows and buttons.
 */

/** The dashboard's bottom bar: the "book a service" button, enabled while the state allows a booking request. */
@Composable
fun ServiceBookingBar(onBook: () -> Unit, state: BookingScreenState) {
    PrimaryButton(
        text = stringResource(R.string.service_book),
        onClick = onBook,
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalDimensions.current.medium)
            .resourceTag(R.string.service_book),
        enabled = state.isRequestBookingButtonEnabled,
    )
}

/** One booking of the dashboard's list (the booking card); a click opens the booking by its id. */
@Composable
fun ServiceBookingItem(booking: ServiceBookingCardState, onClick: (String) -> Unit) {
    bookingCard(booking, Modifier) { onClick(it.id) }
}

/** The licence status badge's text: as licenseLabelText. */
fun licenseStateLabel(state: SubscriptionLicenseState): Int = when (state) {
    SubscriptionLicenseState.Active -> R.string.subscription_state_active
    SubscriptionLicenseState.Expired -> R.string.subscription_state_expired
    SubscriptionLicenseState.Missing -> R.string.subscription_state_missing
    SubscriptionLicenseState.Inactive -> R.string.subscription_state_inactive
}

/** The licence status badge's colour: the error colour when expired, else the outline (as LicenseLabel). */
@Composable
fun licenseStateColor(state: SubscriptionLicenseState): Color =
    if (state == SubscriptionLicenseState.Expired) LocalSemanticColors.current.error else LocalSemanticColors.current.outline
