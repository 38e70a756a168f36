/*
 * Frame for CallServicesDataRepository.fetchCallServices. It keeps the repository in L$0 across
 * suspension, with the resumed value and the label.
 */
package callservices;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public CallServicesDataRepository L$0;
    public Object result;
    public int label;
    public final CallServicesDataRepository this$0;

    public RetryContinuation(CallServicesDataRepository callServicesDataRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = callServicesDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells fetchCallServices that this is a resume, so it continues from
        // label instead of starting a new fetch.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchCallServices(this);
    }
}
