/*
 * Clears the user state in the session view model, then collects the station repository's produced
 * flow, suspending until that flow completes.
 */
package app.session6

import app.action3.produce
import kotlinx.coroutines.flow.collect

internal class CloseDeleteDialog(
    private val viewModel: SessionViewModel,
) {
    suspend operator fun invoke() {
        viewModel.setState(
            viewModel.state.copy(
                userState = null,
            )
        )
        viewModel.stationRepository.produce().collect()
    }
}
