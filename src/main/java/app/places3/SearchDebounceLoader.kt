/*
 * Chains the view model's error flow with a QueryCollector, debounces the chain by 500 and hands
 * each value that gets through to a SearchQueryJob.
 */
package app.places3

import app.collect.ChainedFlow
import app.collect.FlowUtils

class SearchDebounceLoader(private val viewModel: ChipsViewModel) {
    suspend fun run() {
        val source = ChainedFlow(
            viewModel.errorFlow, QueryCollector(viewModel))

        val flow = FlowUtils.debounce(
            source,
            500
        )

        FlowUtils.collectInto(flow, SearchQueryJob(viewModel))
    }

}
