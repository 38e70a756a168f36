/*
 * Holds resume state for PoiSelectionUseCase.matchesSelection, with mutable event and metadata
 * fields beside label and result. Resuming stores the result, sets the sign bit of label and
 * re-enters matchesSelection with two nulls and itself.
 */
package map.poi;

import app.fuel.ParkingSession;
import app.places2.VenueDetails;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SourceContinuation extends ContinuationImpl {
    public VenueDetails event;
    public final PoiSelectionUseCase owner;
    public int label;
    public ParkingSession metadata;
    public Object result;

    public SourceContinuation(PoiSelectionUseCase poiSelectionUseCase, Continuation continuation) {
        super(continuation);
        this.owner = poiSelectionUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.matchesSelection(null, null, this);
    }
}
