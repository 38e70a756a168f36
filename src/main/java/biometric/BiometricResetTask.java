/*
 * Runnable posted for a KeyStatus. Kind 0 makes sure the view model's manager exists, creating a
 * BiometricFragmentState on first use. Any other kind clears isDialogShowing, so the next error
 * goes through the temporary-error path.
 */
package biometric;

public final class BiometricResetTask implements Runnable {
    public final int kind;
    public final KeyStatus host;

    public BiometricResetTask(KeyStatus keyStatus, int kind) {
        this.kind = kind;
        this.host = keyStatus;
    }

    @Override
    public final void run() {
        if (this.kind != 0) {
            this.host.viewModel.isDialogShowing = false;
            return;
        }
        DragMath dragMath = this.host.viewModel;
        if (dragMath.manager == null) {
            dragMath.manager = new BiometricFragmentState();
        }
        BiometricFragmentState biometricFragmentState = dragMath.manager;
        biometricFragmentState.getClass();
    }
}
