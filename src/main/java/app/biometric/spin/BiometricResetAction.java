/*
 * Stores and reads the biometric-reset flag in the preferences of the SpinKeyStore behind a
 * NavigationEvent; handle writes true under IS_BIOMETRIC_RESET and isBiometricReset reads it back.
 */
package app.biometric.spin;

import app.action3.SuspendHandler;
import app.spin.SpinKeyStore;
import kotlin.coroutines.Continuation;

public final class BiometricResetAction implements SuspendHandler, BiometricSettingsRepository {

    public final NavigationEvent tokenService;

    public BiometricResetAction(NavigationEvent navigationEvent) {
        this.tokenService = navigationEvent;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        // The incoming value is ignored, so any emission sets the flag to true; the preferences
        // call's own result, possibly the suspended marker, is returned.
        return ((SpinKeyStore) this.tokenService).getPreferences().setBoolean(true, "IS_BIOMETRIC_RESET", continuation);
    }

    /** Reads the flag that handle sets (false until it is set). */
    @Override
    public final Object isBiometricReset(Continuation<? super Boolean> continuation) {
        return ((SpinKeyStore) this.tokenService).getPreferences().getBoolean(false, SpinKeyStore.IS_BIOMETRIC_RESET, continuation);
    }
}
