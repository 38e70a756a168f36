/*
 * Resumes SelectedIntervalSaver.saveSelectedInterval after a suspension. invokeSuspend stores the
 * resumed result in value, sets label's top bit, and calls the saver again with a null argument
 * and this same continuation.
 */
package app.flow15;

import kotlin.coroutines.Continuation;

public final class OwnerContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SelectedIntervalSaver saver;
    public Object value;
    public int label;

    public OwnerContinuation2(SelectedIntervalSaver selectedIntervalSaver, Continuation continuation) {
        super(continuation);
        this.saver = selectedIntervalSaver;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.saver.saveSelectedInterval(null, this);
    }
}
