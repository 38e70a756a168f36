/*
 * Resumption state for LocationRepository.fetchLocation. When resumed, it stores the result, sets
 * the top bit of labelState and calls fetchLocation(null, this) again. It passes the suspended
 * marker through and boxes anything else.
 */
package app.location2;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendInvokeContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public final LocationRepository owner;

    public SuspendInvokeContinuation(LocationRepository locationRepository, Continuation continuation) {
        super(continuation);
        owner = locationRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object result = $result;
        this.result = result;
        // Setting the top bit marks this continuation as resumed before it goes back into
        // fetchLocation.
        this.labelState |= 0x80000000;
        result = this.owner.fetchLocation(null, this);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return app.kotlin.ResultBox.box(result);
    }
}
