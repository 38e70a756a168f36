/*
 * Fills the cards screen state with localized park-to-pay texts, the supported countries and the
 * enrollment flag, then collects the parking account flow into a CardsScreenCollector.
 */
package app.dispatch5

import paytoservices.SupportedCountry
import app.R
import app.fuel.EnrollmentStatus
import app.parking2.StoreStartCallable
import kotlinx.coroutines.CoroutineScope

class LoadCardsScreenAction(
    private val viewModel: ViewModelHost,
    private val parkingAccountProvider: StoreStartCallable,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The cast throws ClassCastException if the host's state is not a ReviewDetailState.
        val state = viewModel.state as ReviewDetailState
        val isEnrolled = viewModel.enrollment.state == EnrollmentStatus.Enrolled

        // Each text is built by getLocalizedString from the fetched user name and two string
        // resources, and fetchName runs once per text.
        val parkToPayTitle = viewModel.resource.getLocalizedString(
            viewModel.userNameFetcher.fetchName(),
            R.string.payment_methods_zone_title_1,
            R.string.payment_methods_zone_title_2
        )
        val parkToPayDescription = viewModel.resource.getLocalizedString(
            viewModel.userNameFetcher.fetchName(),
            R.string.payment_methods_zone_description_1,
            R.string.payment_methods_zone_description_2
        )

        val supportedCountries = viewModel.sink.state
            .map {
                SupportedCountry(
                    it.countryCode,
                    it.countryName
                )
            }

        viewModel.setState(
            state.copy(
                parkToPayTitle = parkToPayTitle,
                parkToPayDescription = parkToPayDescription,
                evraNexSupportedCountries = supportedCountries,
                isEnrolled = isEnrolled,
            )
        )

        // The state is written before collecting, because collect suspends for as long as the
        // account flow keeps emitting.
        parkingAccountProvider.state
            .collect(CardsScreenCollector(viewModel, 0))
    }
}
