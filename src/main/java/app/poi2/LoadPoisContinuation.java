package app.poi2;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import map.overlay.GeoLocation;

import kotlin.coroutines.Continuation;

/**
 * Intercepting continuation for {@link PlacesRepository#loadPlaces}.
 *
 * <p>Stores the raw result of the inner suspension in {@link #lastResult},
 * sets the sign-bit flag in {@link #stateFlags}, and re-invokes the owning suspend
 * function so it can resume.
 */
public final class LoadPoisContinuation extends ContinuationImpl {

    /** Value saved across suspension. */
    public Object firstResult;

    public List pois;
    public GeoLocation location;

    /** Mutex held across suspension. */
    public kotlinx.coroutines.sync.Mutex lock;

    /** Raw result value passed to {@link #invokeSuspend}. */
    public Object lastResult;

    /** Bit-flags accumulated across suspension points; bit 31 marks this synthetic state. */
    public int stateFlags;

    /** The function this continuation intercepts. */
    public final PlacesRepository owner;

    public LoadPoisContinuation(PlacesRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        // The resumed value is kept for loadPlaces to read when it re-enters.
        this.lastResult = value;
        // Bit 31 marks this call as a resume, so loadPlaces ignores its null arguments and
        // restores its state from these fields.
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.loadPlaces(null, null, this);
    }
}
