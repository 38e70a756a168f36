package app.charging10;

import app.climate4.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved suspension state for MappingCollector.emit.
 */
public final class ChargingFlowContinuation extends ContinuationImpl {
    public final MappingCollector owner;
    public Object data;
    public int labelBits;

    public ChargingFlowContinuation(MappingCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.data = object;
        // The sign bit flags a resume, so emit continues from this frame.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
