/*
 * Continuation for ChargeSessionStore's reload. Each resume stores the incoming value and sets the
 * sign bit of label. It then calls the static reload$suspendImpl with the store, two nulls and
 * itself, returning what that call returns.
 */
package app.places3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
    public ChargeSessionStore L$0;
    public Object result;
    public int label;
    public final ChargeSessionStore this$0;

    public ReloadContinuation(ChargeSessionStore chargeSessionStore, Continuation continuation) {
        super(continuation);
        this.this$0 = chargeSessionStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object reload$suspendImpl;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        reload$suspendImpl = ChargeSessionStore.reload$suspendImpl(this.this$0, null, null, this);
        return reload$suspendImpl;
    }
}
