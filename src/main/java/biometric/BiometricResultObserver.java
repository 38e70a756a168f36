/*
 * Observer for a KeyStatus, split by kind. Kind 0 receives BiometricAuthResult values and hands
 * them to the host. Any other kind receives a Boolean that, when true, falls back to the
 * credential prompt or reports an error.
 */
package biometric;

import androidx.lifecycle.G_2;
import androidx.lifecycle.H_2;

public final class BiometricResultObserver implements H_2 {
    public final int kind;
    public final KeyStatus host;

    public BiometricResultObserver(KeyStatus keyStatus, int kind) {
        this.kind = kind;
        this.host = keyStatus;
    }

    @Override
    public final void H(Object obj) {
        if (this.kind != 0) {
            if (((Boolean) obj).booleanValue()) {
                KeyStatus keyStatus = this.host;
                if (keyStatus.isCredentialAvailable()) {
                    keyStatus.showCredentialPrompt();
                } else {
                    // Without a credential, the view model's description is shown as error 13, or
                    // the disabled string if there is no description, and the dialog state is set
                    // to 2.
                    CharSequence description = keyStatus.viewModel.getDescription();
                    if (description == null) {
                        description = keyStatus.getString(R.string.a_bio_disabled);
                    }
                    keyStatus.showError(13, description);
                    keyStatus.setDialogState(2);
                }
                // setDismissed(false) lowers the flag again once it has been handled, whichever
                // branch ran.
                keyStatus.viewModel.setDismissed(false);
                return;
            }
            return;
        }
        BiometricAuthResult biometricAuthResult = (BiometricAuthResult) obj;
        if (biometricAuthResult != null) {
            KeyStatus keyStatus2 = this.host;
            keyStatus2.handleResult(biometricAuthResult);
            DragMath dragMath = keyStatus2.viewModel;
            // After handling, null is posted to resultState, created on first use, so the next
            // delivery is null and the check above ignores it.
            if (dragMath.resultState == null) {
                dragMath.resultState = new G_2();
            }
            DragMath.postValue(dragMath.resultState, null);
        }
    }
}
