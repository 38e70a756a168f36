/*
 * Continuation for ChargeSessionManager.startSession, built with the outer continuation first. A
 * resume stores the incoming value in result, sets the sign bit of label, and calls
 * startSession(null, this), returning its result.
 */
package app.places3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChargeSessionManager this$0;

    public StartupContinuation(Continuation continuation, ChargeSessionManager chargeSessionManager) {
        super(continuation);
        this.this$0 = chargeSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object startSession;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        startSession = this.this$0.startSession(null, this);
        return startSession;
    }
}
