/*
 * Picks the booking route from the user's country code. CZ goes to resolveSubmission and FR to
 * loadAppointmentOptions. NL opens a fixed web page after the same country-match guard. Any other
 * code, including null, records an update and calls bookingService.
 */
package app.booking2

import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope
import app.deeplink2.DeeplinkHandler
import okhttp3.HttpUrl.Companion.toHttpUrl

// Routes booking flow based on current country code.
class CountryRedirectCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: BookingViewModel
) {
    suspend fun run() {
        val countryCode = viewModel.state.userCountryCode
        val bookingService = viewModel.bookingService
        when (countryCode) {
            "CZ" -> viewModel.resolveSubmission()
            "FR" -> viewModel.loadAppointmentOptions()
            "NL" -> {
                val current = viewModel.state
                val alpha3Code = current.userCountryCodeAlpha3
                // A mismatch or a missing alpha-3 code skips the web page, as in the view model's
                // own guard.
                if (alpha3Code == null || current.servicePartnerCountryCode != alpha3Code) {
                    StateUpdater.update(viewModel, ServiceLinkFactory(viewModel, 4))
                    bookingService.invoke()
                    return
                }
                StateUpdater.update(viewModel, ServiceLinkFactory(viewModel, 3))
                (viewModel.urlOpener.owner as DeeplinkHandler)
                    .openUrl("https://www.carmaker.example/werkplaatsafspraak#/".toHttpUrl().toUrl(), true, true, false, true)
            }
            else -> {
                // No country-match check runs on this path.
                StateUpdater.update(scope, ServiceLinkFactory(viewModel, 12))
                bookingService.invoke()
            }
        }
    }
}
