package firmware.ui

/**
 * The firmware view model's answers to its screen coming and going (ObserveStateLambda): kind 0
 * starts polling the firmware status, kind 1 stops it.
 */
internal class FirmwareStateCallback(
    private val owner: FirmwareViewModel,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            0 -> owner.startPolling()
            else -> owner.stopPolling()
        }
    }
}
