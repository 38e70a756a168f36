/*
 * Continuation for ChargeSessionManager's syncSessions, with the outer continuation as the first
 * constructor argument. A resume records the value in result and sets the sign bit of label. It
 * then re-enters the static syncSessions$suspendImpl with the manager, two nulls and itself.
 */
package app.places3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public ChargeSessionManager L$0;
    public Object result;
    public int label;
    public final ChargeSessionManager this$0;

    public OwnerContinuation(Continuation continuation, ChargeSessionManager chargeSessionManager) {
        super(continuation);
        this.this$0 = chargeSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object syncSessions$suspendImpl;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        syncSessions$suspendImpl = ChargeSessionManager.syncSessions$suspendImpl(this.this$0, null, null, this);
        return syncSessions$suspendImpl;
    }
}
