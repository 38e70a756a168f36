/*
 * Resumes IntervalLoader.selectIntervalAndLoad after a suspension. invokeSuspend stores the
 * resumed result, sets label's top bit, and calls the loader again with this continuation. The
 * owner and supplier fields are not set in this class.
 */
package app.flow15;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final IntervalLoader loader;
    public IntervalLoader owner;
    public LoadSupplier supplier;
    public Object result;
    public int label;

    public LoadContinuation(IntervalLoader intervalLoader, Continuation continuation) {
        super(continuation);
        this.loader = intervalLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.selectIntervalAndLoad(this);
    }
}
