/*
 * Runnable holding its target weakly and doing nothing once that target is collected. Kind 0
 * dismisses a KeyStatus prompt; on a DragMath, kind 1 clears isPaused and every other kind clears
 * isRetryPending.
 */
package biometric;

import java.lang.ref.WeakReference;

public final class WeakRunnable implements Runnable {
    public final int kind;
    public final WeakReference reference;

    /**
     * This constructor always sets kind 0, the only kind whose reference run reads as a KeyStatus.
     */
    public WeakRunnable(KeyStatus keyStatus) {
        this.kind = 0;
        this.reference = new WeakReference(keyStatus);
    }

    /**
     * Callers pass a non-zero kind here, since run reads kind 0 as a KeyStatus.
     */
    public WeakRunnable(DragMath dragMath, int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.reference = new WeakReference(dragMath);
                break;
            default:
                this.reference = new WeakReference(dragMath);
                break;
        }
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                Object obj = this.reference.get();
                if (obj != null) {
                    ((KeyStatus) obj).dismissPrompt();
                    break;
                }
                break;
            case 1:
                Object obj2 = this.reference.get();
                if (obj2 != null) {
                    ((DragMath) obj2).isPaused = false;
                    break;
                }
                break;
            default:
                Object obj3 = this.reference.get();
                if (obj3 != null) {
                    ((DragMath) obj3).isRetryPending = false;
                    break;
                }
                break;
        }
    }
}
