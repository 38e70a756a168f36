/*
 * Continuation for ChipsViewModel.process. On resume it keeps the incoming value, flags label
 * through its sign bit, and calls process(null, this) on the owning view model, returning that
 * result.
 */
package app.places3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public ChipsViewModel L$0;
    public Object result;
    public int label;
    public final ChipsViewModel owner;

    public ProcessContinuation(ChipsViewModel chipsViewModel, Continuation continuation) {
        super(continuation);
        this.owner = chipsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object process;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        process = this.owner.process(null, this);
        return process;
    }
}
