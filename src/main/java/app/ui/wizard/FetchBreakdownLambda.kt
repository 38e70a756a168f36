/*
 * Dials roadside assistance: the resolved country selects lookup data, and its roadsideAssistance
 * number goes to the dialer. A null country, missing data or null number ends without a call.
 */
package app.ui.wizard

import kotlinx.coroutines.CoroutineScope

class FetchBreakdownLambda(
    private val viewModel: BreakdownViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val country = this.viewModel.textProvider.resolveCountry()
        var number: String? = null
        if (country != null) {
            val data = this.viewModel.repository.lookup(country)
            if (data != null) {
                number = data.roadsideAssistance
            }
        }
        if (number != null) {
            this.viewModel.dialer.handleLookup(number)
        }
    }
}
