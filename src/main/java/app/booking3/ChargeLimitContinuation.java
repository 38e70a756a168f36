/*
 * Keeps the paused state of LocaleUpdater.timeoutWrapper: a saved updater and text, the value it
 * is resumed with and a label. invokeSuspend stores that value, sets the label's sign bit to mark
 * a resumption and calls timeoutWrapper again with itself.
 */
package app.booking3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChargeLimitContinuation extends ContinuationImpl {
    public LocaleUpdater savedUpdater;
    public String savedText;
    public Object result;
    public int label;
    public final LocaleUpdater updater;

    public ChargeLimitContinuation(LocaleUpdater updater, Continuation continuation) {
        super(continuation);
        this.updater = updater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.updater.timeoutWrapper(this);
    }
}
