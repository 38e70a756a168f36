package app.backup

import app.action3.FlowHelper
import kotlinx.coroutines.flow.Flow

/**
 * Feeds the state source into the collector in mode 0 to fill the backup information.
 */
class EventCollectionJob(private val viewModel: BackupSetupViewModel) {
    suspend fun run() {
        val flow = FlowHelper.resolve(viewModel.stateSource) as Flow<*>
        flow.collect(BackupEventCollector(viewModel, 0))
    }
}
