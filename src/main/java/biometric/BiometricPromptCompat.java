/*
 * Static pass-throughs to the platform BiometricPrompt API, so that a prompt is built and started
 * through one place. The expected order is createBuilder, then the apply methods, then build, then
 * one of the two authenticate methods.
 */
package biometric;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public abstract class BiometricPromptCompat {
    public static void applyTitle(BiometricPrompt.Builder builder, CharSequence title) {
        builder.setTitle(title);
    }

    public static void applyDescription(BiometricPrompt.Builder builder, CharSequence description) {
        builder.setDescription(description);
    }

    /**
     * The listener runs on the given executor when the negative button is pressed; build fails
     * without a title, and without a negative button unless device credentials are allowed.
     */
    public static void applyNegativeButton(
            BiometricPrompt.Builder builder,
            CharSequence text,
            Executor executor,
            DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, executor, listener);
    }

    public static BiometricPrompt build(BiometricPrompt.Builder builder) {
        return builder.build();
    }

    public static BiometricPrompt.Builder createBuilder(Context context) {
        return new BiometricPrompt.Builder(context);
    }

    public static void authenticate(
            BiometricPrompt prompt,
            CancellationSignal signal,
            Executor executor,
            BiometricPrompt.AuthenticationCallback callback) {
        prompt.authenticate(signal, executor, callback);
    }

    /**
     * The CryptoObject passed here comes back in the success result, where BiometricAuthCallback
     * unpacks it; the plain authenticate variant yields no crypto object.
     */
    public static void authenticateWithCrypto(
            BiometricPrompt prompt,
            BiometricPrompt.CryptoObject crypto,
            CancellationSignal signal,
            Executor executor,
            BiometricPrompt.AuthenticationCallback callback) {
        prompt.authenticate(crypto, signal, executor, callback);
    }
}
