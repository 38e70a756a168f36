/*
 * Flow collector that turns loading, success and error events into BadgeSummaryViewModel state, in
 * one of two modes chosen by type. StartCollectingJob uses mode 1 for the badge download, and a
 * success there starts BadgesCollectorJob, which feeds the summary rules back through mode 0. Both
 * modes record an error the same way and clear isLoading.
 */
package app.account

import androidx.lifecycle.viewModelScope
import app.action3.invoke
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import rewards.CategoryBadges
import app.ui10.toErrorState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LoadableDataCollector(
    private val viewModel: BadgeSummaryViewModel,
    private val type: Int
) : FlowCollector<UiEvent<List<CategoryBadges>>> {

    override suspend fun emit(value: UiEvent<List<CategoryBadges>>) {
        // Only 0 selects the summary handling; any other value, including the 1 passed by
        // StartCollectingJob, takes the download branch.
        when (type) {
            0 -> {
                when (value) {
                    is Loading -> viewModel.setState(viewModel.state.copy(isLoading = true))

                    is SuccessResult -> {
                        viewModel.setState(viewModel.state.copy(isLoading = false))
                        // Badges from all categories are merged first: categories [x not
                        // collected] and [y collected] give [x, y], so any is true and
                        // summaryAnalytics runs. An empty result gives false and summaryRepository
                        // runs.
                        val badges = value.value.flatMap { it.badges }
                        if (badges.any { it.isCollected }) {
                            viewModel.summaryAnalytics.invoke()
                        } else viewModel.summaryRepository.invoke()
                    }

                    is ErrorResult -> viewModel.setState(
                        viewModel.state.copy(
                            error = value.toErrorState(viewModel.summarySource),
                            isLoading = false
                        )
                    )
                }
            }

            else -> {
                when (value) {
                    is Loading -> viewModel.setState(viewModel.state.copy(isLoading = true))

                    is SuccessResult -> {
                        // isLoading is left set here; the summary collection started next clears
                        // it on its own success or error.
                        viewModel.summaryCache.invoke()
                        // Launched in viewModelScope, so the summary collection outlives this emit
                        // call and is cancelled along with the view model.
                        viewModel.viewModelScope.launch { BadgesCollectorJob(viewModel).collect() }
                    }

                    is ErrorResult -> viewModel.setState(
                        viewModel.state.copy(
                            error = value.toErrorState(viewModel.summarySource),
                            isLoading = false
                        )
                    )
                }
            }
        }
    }
}
