/*
 * Suspension frame for the static SpinResetter.notifyHandlers, keeping the resetter, an Iterator
 * and the resume value between steps; resuming re-enters notifyHandlers with the owner and itself.
 */
package app.biometric.spin;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;
import kotlin.coroutines.Continuation;

public final class IteratorContinuation extends ContinuationImpl {

    public SpinResetter stage;
    public final SpinResetter owner;
    public Iterator iterator;
    public Object result;
    public int label;

    public IteratorContinuation(SpinResetter spinResetter, Continuation continuation) {
        super(continuation);
        this.owner = spinResetter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumed frame for notifyHandlers.
        this.label |= Integer.MIN_VALUE;
        return SpinResetter.notifyHandlers(this.owner, this);
    }
}
