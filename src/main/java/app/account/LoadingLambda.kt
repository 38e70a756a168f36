/*
 * Sets isLoading to true, collects the executed data flow, and sets it back to false once collect
 * returns.
 */
package app.account

import app.action3.execute
import app.collect.collect

class LoadingLambda(
    private val viewModel: MainViewModel,
) {

    suspend fun run() {
        viewModel.updateState { copy(isLoading = true) }
        viewModel.dataFlow.execute()
            .collect()
        viewModel.updateState { copy(isLoading = false) }
    }
}
