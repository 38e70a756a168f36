package app.biometric.spin

import app.action3.SuspendHandler
import app.spin.SpinKeyStore

class AccountUseCase(
    private val owner: NavigationEvent,
) : SuspendHandler<Unit, Boolean> {
    override suspend fun handle(input: Unit) = checkFlag()
    /** The flag check under the name its Java continuation resumes. */
    suspend fun run(): Boolean = checkFlag()
    suspend fun checkFlag(): Boolean {
        val saved = (owner as SpinKeyStore).loadEncryptionKeys()
        // True whenever any keys are saved; their contents are not checked.
        return (saved != null)
    }
}
