package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Intercepting continuation for {@link AttestationCheck#checkAttestation}.
 *
 * <p>Stores the raw result of the inner suspension in {@link #result}, sets the sign-bit
 * flag in {@link #stateFlags}, and re-invokes the owning suspend function so it can
 * observe the incomplete-state marker on re-entry.
 */
public final class StateContinuation extends ContinuationImpl {

    /** The function this continuation intercepts. */
    public final AttestationCheck target;

    /** Raw result value passed to {@link #invokeSuspend}. */
    public Object result;

    /** Bit-flags accumulated across suspension points; bit 31 marks this synthetic state. */
    public int stateFlags;

    /** Receiver saved across suspension. */
    public AttestationCheck owner;

    public StateContinuation(AttestationCheck target, Continuation continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public Object invokeSuspend(Object value) {
        // The resumed value is kept so the owning function can read it when it re-enters.
        this.result = value;
        // Setting bit 31 tells checkAttestation that it is resuming with this continuation rather
        // than starting a fresh call.
        this.stateFlags |= Integer.MIN_VALUE;
        return target.checkAttestation(this);
    }
}
