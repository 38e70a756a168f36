/*
 * Handling a value clears the loader's encryption keys; the loader must be a SpinKeyStore, else
 * the cast throws.
 */
package app.biometric.spin

import app.action3.SuspendHandler
import app.spin.SpinKeyStore

class ResultCollector(val loader: NavigationEvent) : SuspendHandler<Unit, Unit> {
    override suspend fun handle(value: Unit) {
        emitResult()
    }

    suspend fun emitResult() {
        (loader as SpinKeyStore).clearEncryptionKeys()
    }
}
