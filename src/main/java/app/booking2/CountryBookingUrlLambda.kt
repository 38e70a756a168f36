/*
 * Picks a booking route from the current state's userCountryCode when invoked. In the NL case it
 * either opens a fixed page through the settings store owner, used as a DeeplinkHandler, or
 * resolves the doctor repository when the service country does not match. FR and CZ hand off to
 * view model loaders, and any other code, including null, falls through the when to the default
 * path.
 */
package app.booking2

import app.action3.FlowHelper
import app.deeplink2.DeeplinkHandler
import app.ui9.StateUpdater
import java.net.URL
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the service booking for the user's country: a fixed page for NL,
 * separate lookups for FR and CZ, and the fallback action for any other country.
 */
class CountryBookingUrlLambda(private val viewModel: AppointmentViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (viewModel.getState().userCountryCode) {
            "NL" -> {
                if (viewModel.getState().isUserCountryCodeMatchingService) {
                    StateUpdater.update(viewModel, HeaterSource(viewModel, 3))
                    val settingsStore = viewModel.settingsStore
                    val url = URL(
                        "https://www.carmaker.example/werkplaatsafspraak#/")
                    // The owner cast throws ClassCastException if the owner is not a
                    // DeeplinkHandler.
                    val handler: DeeplinkHandler = settingsStore.owner as DeeplinkHandler
                    handler.openUrl(
                        url, true,
                        true, false,
                        false)
                    return
                } else {
                    StateUpdater.update(viewModel, HeaterSource(viewModel, 4))
                    FlowHelper.resolve(viewModel.doctorRepository)
                    return
                }
            }
            "FR" -> {
                viewModel.loadAppointments()
                return
            }
            "CZ" -> {
                viewModel.observeAppointments()
                return
            }
        }
        // Reached only when no branch matched, for example "DE" or null, because every matched
        // branch returns early.
        StateUpdater.update(coroutineScope, HeaterSource(viewModel, 9))
        FlowHelper.resolve(viewModel.doctorRepository)
    }
}
