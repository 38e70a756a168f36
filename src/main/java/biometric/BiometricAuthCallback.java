/*
 * Adapts the platform BiometricPrompt callbacks onto a CarStatus. Errors are forwarded unchanged,
 * help messages are dropped, and failures raise a flag on the weakly held DragMath. A success is
 * turned into a BiometricAuthResult: the crypto object is unpacked into a TrajectoryContext, and
 * an authentication type is derived from the SDK level, before onSuccess receives both.
 */
package biometric;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.security.identity.IdentityCredential;

import androidx.lifecycle.G_2;

import app.capture.TrajectoryContext;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final CarStatus callback;

    public BiometricAuthCallback(CarStatus carStatus) {
        super();
        this.callback = carStatus;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        this.callback.onError(errorCode, errString);
    }

    @Override
    public final void onAuthenticationFailed() {
        // Here the callback must be a WeakBiometricCallback, because its weak reference is read
        // directly; nothing is posted once the DragMath is gone or inactive.
        Object obj = ((WeakBiometricCallback) this.callback).reference.get();
        if (obj != null && ((DragMath) obj).isActive) {
            DragMath dragMath = (DragMath) obj;
            // failureState is created on first use, and then TRUE is posted to it on each failed
            // attempt.
            if (dragMath.failureState == null) {
                dragMath.failureState = new G_2();
            }
            DragMath.postValue(dragMath.failureState, Boolean.TRUE);
        }
    }

    /**
     * Help messages are dropped here and never reach the callback.
     */
    @Override
    public final void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {}

    @Override
    public final void onAuthenticationSucceeded(
            BiometricPrompt.AuthenticationResult result) {
        int authType;
        TrajectoryContext holder = null;
        // The crypto object is checked in a fixed order: Cipher, then Signature, then Mac, then
        // IdentityCredential on API 30 and up. The first non-null one is wrapped; if none is
        // present, or there is no result or crypto object, holder stays null.
        if (result != null) {
            BiometricPrompt.CryptoObject crypto = result.getCryptoObject();
            if (crypto != null) {
                Cipher cipher = MeldeNorLoader.getCipher(crypto);
                if (cipher != null) {
                    holder = new TrajectoryContext(cipher);
                } else {
                    Signature signature = MeldeNorLoader.getSignature(crypto);
                    if (signature != null) {
                        holder = new TrajectoryContext(signature);
                    } else {
                        Mac mac = MeldeNorLoader.getMac(crypto);
                        if (mac != null) {
                            holder = new TrajectoryContext(mac);
                        } else {
                            if (Build.VERSION.SDK_INT >= 30) {
                                IdentityCredential identityCredential =
                                        DailyChallengeProgress.getIdentityCredential(crypto);
                                if (identityCredential != null) {
                                    // The identity-credential holder starts from the empty
                                    // constructor and has every other slot nulled, so only
                                    // identityCredential is set.
                                    holder = new TrajectoryContext();
                                    holder.cipher = null;
                                    holder.signature = null;
                                    holder.mac = null;
                                    holder.identityCredential = identityCredential;
                                }
                            }
                        }
                    }
                }
            }
        }
        // On API 30 and up the type is read from the result, or is -1 for a null result; API 29
        // gives -1; below 29 gives 2. WeakBiometricCallback later resolves -1 from the
        // authenticators.
        int sdkInt = Build.VERSION.SDK_INT;
        int legacyType = -1;
        if (sdkInt >= 30) {
            if (result != null) {
                authType = BraveLinState.getAuthType(result);
            } else {
                authType = -1;
            }
        } else {
            if (sdkInt != 29) {
                legacyType = 2;
            }
            authType = legacyType;
        }
        BiometricAuthResult authResult = new BiometricAuthResult(holder, authType);
        this.callback.onSuccess(authResult);
    }
}
