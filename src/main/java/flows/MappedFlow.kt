package flows

import app.flow3.SuccessResult
import app.vehicle.backup.BackupSyncContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A kinded flow over [upstream] (the merged flow operator), as its Java caller builds it: kind 3
 * (app.vehicle.backup.CreateBackupFlowAction) passes the apply-backup request's results on, running the backup's
 * follow-up step ([BackupSyncContinuation]: the climate trigger, then the startup afresh) for each success before
 * handing it on. No caller builds another kind with a step.
 */
class MappedFlow(private val upstream: Flow<*>, private val step: Any?, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        check(kind == 3) { "MappedFlow kind $kind left out" }
        upstream.collect { value ->
            if (value is SuccessResult<*>) (step as BackupSyncContinuation)()
            collector.emit(value)
        }
    }
}
