package app.poi2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Intercepting continuation for {@link PlacesRepository#clearPlaces}.
 *
 * <p>Stores the result of the inner suspension in {@link #result},
 * sets the sign-bit flag in {@link #stateFlags}, and re-invokes the
 * owning suspend function for re-entry.
 */
public final class PoiStepContinuation extends ContinuationImpl {

    /** The {@link PlacesRepository} instance saved across suspension. */
    public PlacesRepository owner;

    /** Mutex held across suspension. */
    public kotlinx.coroutines.sync.Mutex lock;

    /** Raw result value passed to {@link #invokeSuspend}. */
    public Object result;

    /** Bit-flags accumulated across suspension points; bit 31 marks this synthetic state. */
    public int stateFlags;

    /** The function this continuation intercepts. */
    public final PlacesRepository owner2;

    public PoiStepContinuation(PlacesRepository owner2, Continuation continuation) {
        super(continuation);
        this.owner2 = owner2;
    }

    @Override
    public Object invokeSuspend(Object value) {
        // The resumed value is kept for clearPlaces to read when it re-enters.
        this.result = value;
        // Bit 31 marks a resume, so clearPlaces restores its owner and lock from this object.
        this.stateFlags |= Integer.MIN_VALUE;
        return owner2.clearPlaces(this);
    }
}
