package app.backup

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.action3.FlowHelper
import kotlinx.coroutines.flow.Flow

/**
 * Feeds the state source into the collector in mode 0 to fill the backup information.
 */
class EventCollectionJob(private val viewModel: BackupSetupViewModel) : suspend (CoroutineScope) -> Unit {
    // Java starts it with a trailing completion argument, which is not needed here.
    constructor(viewModel: BackupSetupViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val flow = FlowHelper.resolve(viewModel.stateSource) as Flow<*>
        flow.collect(BackupEventCollector(viewModel, 0))
    }
}
