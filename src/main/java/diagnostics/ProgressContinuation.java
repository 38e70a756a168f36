/*
 * Resume frame for BraveLinState.load. Its fields keep an iterator, a mutex, two maps and a
 * provider across suspension, and each resumption stores the result and calls load again with
 * itself.
 */
package diagnostics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;
import java.util.Map;
import kotlin.coroutines.Continuation;

public final class ProgressContinuation extends ContinuationImpl {

    public Iterator iterator;
    public kotlinx.coroutines.sync.Mutex listener;
    public Map entries;
    public Map results;
    public Object result;
    public Object resumeValue;
    public int stateBits;
    public ReportingProvider source;
    public final BraveLinState owner;

    public ProgressContinuation(final BraveLinState owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks the frame as resumed for load.
        stateBits |= Integer.MIN_VALUE;
        return owner.load(this);
    }

}
