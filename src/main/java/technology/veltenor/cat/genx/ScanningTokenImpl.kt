/*
 * Implements a scanning token identified by a UUID that holds its manager only weakly. Closing it
 * asks the manager to stop the scan for this token, waits until that finishes, then drops the
 * reference. After that, or once the manager is garbage collected, isValid returns false.
 */
package technology.veltenor.cat.genx

import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import technology.veltenor.cat.lcclog.logInfo
import technology.veltenor.cat.lcclog.logWarn

/**
 * Scanning token as part of the vehicle manager public API.
 * Instance allows:
 *   - identifying the token,
 *   - stopping the scan,
 *   - clearing the reference to the vehicle manager.
 */
class ScanningTokenImpl(
    override val identifier: UUID,
    private val vehicleManagerReference: WeakReference<VehicleManagerImpl?>
) : ScanningManager.ScanningToken {

    override fun close() {
        logInfo("GenX", null) { "close(): token = $this" }

        // Read once so the null check and the stop call use the same instance.
        val vehicleManager = vehicleManagerReference.get()

        // Blocks the caller until stopScanningForToken finishes on the default dispatcher.
        runBlocking(Dispatchers.Default) {
            if (vehicleManager != null) {
                vehicleManager.stopScanningForToken(this@ScanningTokenImpl)
            } else {
                logWarn("GenX", null) { "close(): VehicleManagerReference was 'null'" }
            }
        }

        vehicleManagerReference.clear()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ScanningTokenImpl

        // WeakReference compares by identity, so only tokens sharing the same reference object
        // match.
        if (vehicleManagerReference != other.vehicleManagerReference) return false
        if (identifier != other.identifier) return false

        return true
    }

    override fun hashCode(): Int = identifier.hashCode()

    override fun isValid(): Boolean = vehicleManagerReference.get() != null

    override fun toString(): String = "ScanningToken(identifier='$identifier')"
}
