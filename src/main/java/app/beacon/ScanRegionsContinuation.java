/*
 * Saved frame for BeaconScanner.updateRegions across suspensions. It keeps the region sets, the
 * iterator and current region, a lock, the last result and the label.
 */
package app.beacon;

import java.util.Iterator;
import java.util.Set;

import kotlin.coroutines.Continuation;

import org.altbeacon.beacon.Region;

public final class ScanRegionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BeaconScanner scanner;
    public Object value;
    public Object lock;
    public Set regions;
    public Set pending;
    public Iterator iterator;
    public Region region;
    public Object result;
    public int label;
    public final BeaconScanner this$0;

    public ScanRegionsContinuation(final BeaconScanner this$0, final Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters updateRegions with a null first argument and this frame, whose label now
        // carries the sign bit that marks a resumption.
        return this.this$0.updateRegions(null, this);
    }
}
