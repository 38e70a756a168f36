/*
 * CarStatus that forwards prompt results into a DragMath view model held only through a weak
 * reference, so the callback does not keep it alive. Errors become BraveLinViewModel values passed
 * to setError, and successes are posted to resultState, each only while the DragMath exists and is
 * active.
 */
package biometric;

import androidx.lifecycle.G_2;

import app.airconditioning.Throwables;

import java.lang.ref.WeakReference;

public final class WeakBiometricCallback extends CarStatus {
    public final WeakReference reference;

    public WeakBiometricCallback(DragMath dragMath) {
        this.reference = new WeakReference(dragMath);
    }

    @Override
    public final void onError(int errorCode, CharSequence errString) {
        // Errors are also dropped once isCancelled is set.
        if (this.reference.get() != null
                && !((DragMath) this.reference.get()).isCancelled
                && ((DragMath) this.reference.get()).isActive) {
            ((DragMath) this.reference.get())
                    .setError(new BraveLinViewModel(errorCode, errString));
        }
    }

    @Override
    public final void onSuccess(BiometricAuthResult result) {
        if (this.reference.get() != null && ((DragMath) this.reference.get()).isActive) {
            BiometricAuthResult authResult;
            int authType = result.authType;
            // An unknown type (-1) is resolved from the authenticators: 2 when some bit within
            // mask 32767 is set and isBit15Set is false, otherwise -1. For authenticators 0 the
            // mask test fails at once, and the type stays -1.
            if (authType == -1) {
                int authenticators = ((DragMath) this.reference.get()).getAuthenticators();
                authResult =
                        new BiometricAuthResult(
                                result.cryptoObject,
                                (authenticators & 32767) != 0
                                                && !Throwables.isBit15Set(authenticators)
                                        ? 2
                                        : -1);
            } else {
                authResult = result;
            }
            DragMath dragMath = (DragMath) this.reference.get();
            if (dragMath.resultState == null) {
                dragMath.resultState = new G_2();
            }
            DragMath.postValue(dragMath.resultState, authResult);
        }
    }
}
