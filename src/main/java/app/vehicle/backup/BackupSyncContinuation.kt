package app.vehicle.backup

class BackupSyncContinuation(private val owner: BackupSync) {
	suspend operator fun invoke() {
		// Prepare must finish before execute runs.
		owner.prepare(Unit)
		owner.execute(Unit)
	}
}
