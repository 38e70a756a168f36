/*
 * Click listener that marks a dialog as dismissed, in one of two modes fixed by the constructor.
 */
package biometric;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Kind 0 holds the DragMath weakly, so a click after it is collected does nothing.
     */
    public DialogCancelListener(DragMath dragMath) {
        this.kind = 0;
        this.target = new WeakReference(dragMath);
    }

    /**
     * Kind 1 holds the StandStillStatus strongly and sets dismissed on its view model.
     */
    public DialogCancelListener(StandStillStatus standStillStatus) {
        this.kind = 1;
        this.target = standStillStatus;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.kind != 0) {
            ((StandStillStatus) this.target).viewModel.setDismissed(true);
            return;
        }
        if (((WeakReference) this.target).get() != null) {
            ((DragMath) ((WeakReference) this.target).get()).setDismissed(true);
        }
    }
}
