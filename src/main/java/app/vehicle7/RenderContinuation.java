/*
 * Keeps the paused state of PartnerService.save: a saved key, the value it is resumed with and a
 * label. invokeSuspend stores the value, sets the label's sign bit to mark a resumption and
 * re-enters save with a null key and itself.
 */
package app.vehicle7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RenderContinuation extends ContinuationBase {
    public String savedKey;
    public Object result;
    public int label;
    public final PartnerService service;

    public RenderContinuation(PartnerService partnerService, Continuation continuation) {
        super(continuation);
        this.service = partnerService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.save((String) null, this);
    }
}
