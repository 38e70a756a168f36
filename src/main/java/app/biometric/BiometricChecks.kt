package app.biometric

import app.biometric.spin.AccountUseCase
import app.biometric.spin.BiometricResetAction

/**
 * Whether the biometric S-PIN is switched on: an encrypted S-PIN is stored in the S-PIN key store (the
 * reset action's store), as AccountUseCase.checkFlag reads it for SpinViewModel.
 */
suspend fun BiometricResetAction.checkEnabled(): Boolean = AccountUseCase(tokenService).checkFlag()
