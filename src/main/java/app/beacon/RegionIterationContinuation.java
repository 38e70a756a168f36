/*
 * Holds the state of BeaconScanner.stopScan between resumptions: the mutex and iterator in use,
 * the last result and a label.
 */
package app.beacon;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class RegionIterationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BeaconScanner scanner;
    public kotlinx.coroutines.sync.Mutex mutex;
    public Iterator iterator;
    public Object result;
    public int label;
    public final BeaconScanner this$0;

    public RegionIterationContinuation(final BeaconScanner this$0, final Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks the label, so stopScan sees that it is being resumed with
        // this existing frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.stopScan(this);
    }
}
