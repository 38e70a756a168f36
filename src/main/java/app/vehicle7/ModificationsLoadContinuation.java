/*
 * Keeps the paused state of the static ConsentScreenKt.dispatchMessages: a saved CapabilityDao and
 * list, the resumed value and a label. invokeSuspend stores the value, sets the label's sign bit
 * to mark a resumption and calls dispatchMessages again with three nulls and itself.
 */
package app.vehicle7;

import app.screens2.ConsentScreenKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class ModificationsLoadContinuation extends ContinuationBase {
    public CapabilityDao savedDao;
    public List savedList;
    public Object result;
    public int label;

    public ModificationsLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ConsentScreenKt.dispatchMessages((ModificationExecution) null, (BlendStfRequest) null, (ConsentState) null, this);
    }
}
