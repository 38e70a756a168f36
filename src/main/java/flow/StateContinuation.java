/*
 * Saves two Object arrays, a StateHolder and an index for a suspended ServiceBannerHandler step;
 * invokeSuspend stores the result, sets the sign bit of label and re-enters through the static
 * ServiceBannerHandler.resume with this object.
 */
package flow;

import kotlin.coroutines.Continuation;
import state.StateHolder;

public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object[] pending;
    public StateHolder holder;
    public Object[] collected;
    public int index;
    public Object result;
    public int label;
    public final ServiceBannerHandler handler;

    public StateContinuation(ServiceBannerHandler handler, Continuation continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ServiceBannerHandler.resume(this.handler, this);
    }
}
