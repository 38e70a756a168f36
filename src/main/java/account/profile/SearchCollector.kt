/*
 * Launch block for PairingViewModel that reads a session id from network and builds a UserDeleter
 * over the tracker's repository pipeline. It requests that deletion through the pipeline's session
 * and collects the resulting flow into a ViewModelCallbackAdapter built with the view model and 6.
 */
package account.profile

import app.action3.execute
import app.charging4.ViewModelCallbackAdapter
import app.data.pipeline.UserDeleter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SearchCollector(
    private val viewModel: PairingViewModel
) : suspend (CoroutineScope) -> Unit {

    /** The form the view model's Java launches (the continuation slot is null and not used). */
    constructor(viewModel: PairingViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    public suspend fun collect(): Unit {
        val sessionId = viewModel.network.invoke() as String?
        if (sessionId == null) {
            return
        }
        val pipeline = viewModel.tracker.repository
        val deleter = UserDeleter(pipeline, sessionId)
        val deleteFlow = pipeline.session.request { deleter() }

        val collector = ViewModelCallbackAdapter(viewModel, 6)

        deleteFlow.collect(collector)
    }

}
