package app.poi2;

import app.poi.DispatchingCollector2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Intercepting continuation for {@link DispatchingCollector2#emit}.
 *
 * <p>Stores the raw result of the inner suspension in {@link #result}, sets
 * the sign-bit flag in {@link #stateFlags}, and re-invokes the owning suspend
 * function so it can observe the incomplete-state marker on re-entry.
 */
public final class EmitContinuation extends ContinuationImpl {

    /** Raw result value passed to {@link #invokeSuspend}. */
    public Object result;

    /** Bit-flags accumulated across suspension points; bit 31 marks this synthetic state. */
    public int stateFlags;

    /** The function this continuation intercepts. */
    public final DispatchingCollector2 collector;

    public EmitContinuation(DispatchingCollector2 collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object value) {
        // The resumed value is kept for emit to read when it re-enters.
        this.result = value;
        // Bit 31 marks a resume, so emit ignores its null value argument.
        this.stateFlags |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
