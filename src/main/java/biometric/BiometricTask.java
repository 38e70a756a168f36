/*
 * Runnable for a KeyStatus. Any non-zero kind shows the stored code and string through showError;
 * BiometricStateObserver posts kind 1 to run after its delay. Kind 0 passes the code and string to
 * the view model's manager instead, creating the manager on first use.
 */
package biometric;

public final class BiometricTask implements Runnable {
    public final int kind;
    public final CharSequence errorString;
    public final int errorCode;
    public final KeyStatus host;

    public BiometricTask(
            KeyStatus keyStatus, int errorCode, CharSequence charSequence, int kind) {
        this.kind = kind;
        this.host = keyStatus;
        this.errorCode = errorCode;
        this.errorString = charSequence;
    }

    @Override
    public final void run() {
        if (this.kind != 0) {
            int errorCode = this.errorCode;
            CharSequence charSequence = this.errorString;
            this.host.showError(errorCode, charSequence);
            return;
        }
        DragMath dragMath = this.host.viewModel;
        if (dragMath.manager == null) {
            dragMath.manager = new BiometricFragmentState();
        }
        dragMath.manager.onSequenceChanged(this.errorCode, this.errorString);
    }
}
