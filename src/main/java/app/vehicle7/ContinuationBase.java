package app.vehicle7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The base of this package's suspend frames: kotlin's ContinuationImpl (the frames import it and resume through its
 * invokeSuspend) under the name they extend.
 */
public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }
}
