/*
 * Resumes SelectedFilterSaver.saveSelectedFilter after a suspension. invokeSuspend keeps the
 * resumed result in value, sets label's top bit, and calls the save method again with null and
 * this continuation, so the same state object carries on.
 */
package app.flow15;

import kotlin.coroutines.Continuation;

public final class FlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SelectedFilterSaver saver;
    public Object value;
    public int label;

    public FlowContinuation(SelectedFilterSaver selectedFilterSaver, Continuation continuation) {
        super(continuation);
        this.saver = selectedFilterSaver;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.saver.saveSelectedFilter(null, this);
    }
}
