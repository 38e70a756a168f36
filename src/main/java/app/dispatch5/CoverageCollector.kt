package app.dispatch5

import app.flow3.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import paytoservices.PayToServicesCountries

/**
 * The consent screen's coverage (AccountViewModel's start job collects the supported-countries request into it):
 * a loaded coverage enables the "Show coverage" button, and the service counts as offered where the parking or the
 * fueling service is supported in the user's country; a failed load leaves the state as it is.
 */
class CoverageCollector(private val viewModel: AccountViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is SuccessResult<*>) {
            val countries = value.value as PayToServicesCountries
            viewModel.updateState(
                viewModel.state.copy(
                    isSupportedCountry = countries.evraNex.supportedInUserCountry || countries.payToFuel.supportedInUserCountry,
                    isSeeCoverageEnabled = true,
                ),
            )
        }
    }
}
