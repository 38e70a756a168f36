/*
 * okhttp Task whose behaviour depends on which constructor set kind; the first constructor also
 * always makes the task cancelable.
 */
package app.timer3;

import okhttp3.internal.concurrent.Task;
import kotlin.jvm.functions.Function0;

public final class ComputedTimeout extends Task {

    public final int kind;
    public final Function0 source;

    public ComputedTimeout(String name, Function0 supplier) {
        super(name, true);

        this.kind = 1;
        this.source = supplier;
    }

    public ComputedTimeout(String name, boolean flag, Function0 source) {
        super(name, flag);

        this.kind = 0;
        this.source = source;
    }

    @Override
    public final long runOnce() {
        int k = this.kind;

        switch (k) {
            case 0:
                this.source.invoke();

                // Kind 0 runs the function once and returns -1, so the task is not rescheduled.
                return -1L;

            default:
                // The function must return a Number, used as the delay in nanoseconds before the
                // next run.
                return ((Number) this.source.invoke()).longValue();
        }
    }
}
