/*
 * Stores the entered booking id as the selected partner id on the profile store, then navigates to
 * the service booking detail screen.
 */
package app.booking

import teldatro.ServiceDetailViewModel
import app.analytics3.ActionKind
import app.servicedetail.ProfileStore

class ServiceBookingDetailAction(
    private val navigator: BookingNavigator,
    private val bookingStore: ProfileStore
) : (String) -> Unit {
    private fun onBookingIdEntered(input: String) {
        (bookingStore as ServiceDetailViewModel).selectedPartnerId = input
        navigator.navigateTo(ActionKind.ServiceBookingDetail)
    }

    override fun invoke(input: String) {
        onBookingIdEntered(input)
    }
}
