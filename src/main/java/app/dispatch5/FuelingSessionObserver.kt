/*
 * Runs AccountViewModel's start work. StateBuilder fetches the account name and fills the body,
 * description, title and payment texts from it in a single state update. It then collects the
 * supported-countries request into a CoverageCollector. FuelingSessionObserver is the coroutine
 * block that runs this builder.
 */
package app.dispatch5

import app.api.requests.FetchSupportedCountriesForPayToServices
import app.api.requests.ModuleDefinitions
import app.ui10.getLocalizedString

private class StateBuilder(private val viewModel: AccountViewModel) {
    suspend operator fun invoke() {
        val brand = viewModel.accountProvider.fetchName()


        // The state is read after fetchName returns, so the copy starts from the latest state and
        // changes only the four texts.
        val currentState = viewModel.state
        viewModel.setState(
            currentState.copy(
                body = viewModel.resourceProvider.getLocalizedString(
                    brand,
                    2131888717,
                    2131888714
                ),
                description = viewModel.titleFor(brand),
                title = viewModel.resourceProvider.getLocalizedString(brand, 2131888723, 2131888722),
                paymentDescription = viewModel.resourceProvider.getLocalizedString(brand, 2131888719, 2131888720),
            ),
        )

        // The texts are set before this call because collect suspends until the countries flow
        // ends.
        SupportedCountriesLoad(viewModel.repository, viewModel.strings).requestCountries().collect(CoverageCollector(viewModel))
    }
}

/**
 * AccountViewModel's start job, launched from its constructor (built from Java with its continuation slot, null, not
 * kept): the brand texts are set and the coverage is loaded ([StateBuilder]).
 */
class FuelingSessionObserver(private val viewModel: AccountViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(viewModel: AccountViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(viewModel)

    /**
     * The scope is not used, so the builder runs in the calling coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = StateBuilder(viewModel)()
}
