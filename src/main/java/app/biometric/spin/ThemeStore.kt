/*
 * Clears the IS_BIOMETRIC_RESET preference by writing false to it through owner cast to a
 * SpinKeyStore. The handle and trigger entry points both do exactly the same write.
 */
package app.biometric.spin

import app.action3.SuspendHandler
import app.spin.SpinKeyStore

class ThemeStore(
    private val owner: NavigationEvent,
) : SuspendHandler<Unit, Unit>, BiometricTriggerProvider {
    override suspend fun handle(input: Unit): Unit = resetBiometric()

    /** Biometric S-PIN activated: the reset is over. */
    override suspend fun trigger(input: Unit) = resetBiometric()

    suspend fun resetBiometric() {
        (owner as SpinKeyStore)
            .apply {
                preferences.setBoolean(false, "IS_BIOMETRIC_RESET")
            }
    }
}
