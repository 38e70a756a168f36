package app.places3

import app.screens2.withMinimumLoading

public class SearchQueryJob(
    private val query: String,
    private val viewModel: ChipsViewModel,
) {
    public suspend fun runSearch() {
        // The search flow passes through withMinimumLoading before reaching the state collector.
        viewModel.locationPermission.invoke(query).withMinimumLoading().collect(StateCollector(viewModel, 1))
    }
}

/**
 * SearchQueryJob in the form SearchDebounceLoader hands to the debounced query flow: the step that runs the search
 * for each query it receives.
 */
fun SearchQueryJob(viewModel: ChipsViewModel): suspend (Any?) -> Unit =
    { query -> SearchQueryJob(query as String, viewModel).runSearch() }
