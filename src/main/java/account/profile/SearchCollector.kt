package account.profile

import app.action3.execute
import app.charging4.ViewModelCallbackAdapter
import app.data.pipeline.UserDeleter

class SearchCollector(
    private val viewModel: PairingViewModel
) {

    /**
     * Deletes the user for the current session and forwards each emission to the view model. Does
     * nothing when no session id is returned.
     */
    public suspend fun collect(): Unit {
        val sessionId = viewModel.network.invoke() as String?
        if (sessionId == null) {
            return
        }
        val pipeline = viewModel.tracker.repository
        val deleter = UserDeleter(pipeline, sessionId)
        val deleteFlow = pipeline.session.request { deleter() }

        // Index 6 selects which view model callback receives the emissions.
        val collector = ViewModelCallbackAdapter(viewModel, 6)

        deleteFlow.collect(collector)
    }

}
