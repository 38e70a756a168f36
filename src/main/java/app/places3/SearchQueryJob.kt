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
