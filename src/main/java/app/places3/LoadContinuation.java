/*
 * Continuation for ChargeSessionStore.loadSession. A resume stores the incoming value, sets the
 * sign bit of label, and calls loadSession with three nulls and itself, returning what that call
 * returns. Its L$0 to L$5 slots are typed for the store, a SessionRecord, a SuccessResult, a
 * FavouritePlace, TravelData and a StringResource.
 */
package app.places3;

import app.flow3.SuccessResult;
import app.places2.FavouritePlace;
import app.resources.StringResource;
import app.travel.TravelData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public ChargeSessionStore L$0;
    public SessionRecord L$1;
    public SuccessResult L$2;
    public FavouritePlace L$3;
    public TravelData L$4;
    public StringResource L$5;
    public Object result;
    public int label;
    public final ChargeSessionStore this$0;

    public LoadContinuation(ChargeSessionStore chargeSessionStore, Continuation continuation) {
        super(continuation);
        this.this$0 = chargeSessionStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object loadSession;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        loadSession = this.this$0.loadSession(null, null, null, this);
        return loadSession;
    }
}
