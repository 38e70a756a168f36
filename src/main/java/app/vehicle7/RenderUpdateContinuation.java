/*
 * Keeps the paused state of PartnerService.contains: the value it is resumed with and a label.
 * invokeSuspend stores the value, sets the label's sign bit to mark a resumption and re-enters
 * contains with a null CronetManager and itself.
 */
package app.vehicle7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RenderUpdateContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final PartnerService service;

    public RenderUpdateContinuation(PartnerService partnerService, Continuation continuation) {
        super(continuation);
        this.service = partnerService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.contains((CronetManager) null, this);
    }
}
