/*
 * Keeps the paused state of PartnerService's render-settings load: a saved key, the resumed value
 * and a label. invokeSuspend stores the value, sets the label's sign bit and calls
 * access$getRenderSettings with the held service, a null User and itself.
 */
package app.vehicle7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RenderLoadContinuation extends ContinuationBase {
    public String savedKey;
    public Object result;
    public int label;
    public final PartnerService service;

    public RenderLoadContinuation(PartnerService partnerService, Continuation continuation) {
        super(continuation);
        this.service = partnerService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PartnerService.access$getRenderSettings(this.service, (User) null, this);
    }
}
