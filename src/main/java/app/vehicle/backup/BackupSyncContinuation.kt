package app.vehicle.backup

class BackupSyncContinuation(private val owner: CreateBackupFlowAction) {
	// Java builds it with a trailing completion argument, which is not needed here.
	constructor(owner: CreateBackupFlowAction, completion: kotlin.coroutines.Continuation<*>?) : this(owner)

	suspend operator fun invoke() {
		// Prepare must finish before execute runs.
		owner.prepare(Unit)
		owner.execute(Unit)
	}
}

// After a backup is applied: the action's tracker (ClimateTrigger) runs the climate commission's
// step, then its scheduler (StartupLoader) starts the certificates afresh.
private suspend fun CreateBackupFlowAction.prepare(unit: Unit) = tracker.handle(unit)

private suspend fun CreateBackupFlowAction.execute(unit: Unit) = scheduler.runStartup()
