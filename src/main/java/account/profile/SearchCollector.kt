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
        val sessionId = viewModel.network.execute<String?>()
        if (sessionId == null) {
            return
        }
        val pipeline = viewModel.tracker.pipeline
        val deleter = UserDeleter(pipeline, sessionId, null)
        val deleteFlow = pipeline.session.runAsFlow(deleter)

        // Index 6 selects which view model callback receives the emissions.
        val collector = ViewModelCallbackAdapter<Any>(callback = viewModel, index = 6)

        deleteFlow.collect(collector)
    }

}
