/*
 * Saved frame for BeaconScanner.startScan across suspensions, holding the mutex, the last result
 * and the label.
 */
package app.beacon;

import kotlin.coroutines.Continuation;

public final class ScannerStartContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BeaconScanner scanner;
    public kotlinx.coroutines.sync.Mutex mutex;
    public Object result;
    public int label;
    public final BeaconScanner this$0;

    public ScannerStartContinuation(final BeaconScanner this$0, final Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit on label marks a resumption before startScan is re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.startScan(this);
    }
}
