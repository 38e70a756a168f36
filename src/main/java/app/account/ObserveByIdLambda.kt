/*
 * Builds the reward repository's flow for the query and collects it with DispatchingCollector2,
 * which also receives the query.
 */
package app.account

import app.poi.DispatchingCollector2

class ObserveByIdLambda(
    private val viewModel: ChallengesViewModel2,
    private val query: String,
) {

    suspend fun run() {
        viewModel.rewardRepository.buildFlow(query)
            .collect(DispatchingCollector2(21, viewModel, query))
    }
}
