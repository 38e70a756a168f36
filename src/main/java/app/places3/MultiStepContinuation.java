/*
 * Continuation for ChargeSessionManager.saveSession, taking its outer continuation before the
 * manager. Each resume saves the incoming value in result, sets the sign bit of label, and calls
 * saveSession with four nulls and this object, handing back its result. The L$0 to L$5 slots are
 * typed for the manager, SessionDetails, a FavouritePlace, an OptionalFeature, a PlaceInfo and
 * TravelData.
 */
package app.places3;

import app.places2.FavouritePlace;
import app.places2.OptionalFeature;
import app.places2.PlaceInfo;
import app.travel.TravelData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MultiStepContinuation extends ContinuationImpl {
    public ChargeSessionManager L$0;
    public SessionDetails L$1;
    public FavouritePlace L$2;
    public OptionalFeature L$3;
    public PlaceInfo L$4;
    public TravelData L$5;
    public Object result;
    public int label;
    public final ChargeSessionManager this$0;

    public MultiStepContinuation(Continuation continuation, ChargeSessionManager chargeSessionManager) {
        super(continuation);
        this.this$0 = chargeSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object saveSession;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        saveSession = this.this$0.saveSession(null, null, null, null, this);
        return saveSession;
    }
}
