/*
 * Each resumption stores the delivered value in result, flags resultBits with its sign bit and
 * calls MeldeNorLoader.load again, handing this object back as the continuation.
 */
package app.meldenor.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation holding the suspended state of MeldeNorLoader.load between resumptions.
 */
public final class MeldeNorContinuation extends ContinuationImpl {
    public Object result;
    public int resultBits;
    public final MeldeNorLoader owner;

    public MeldeNorContinuation(MeldeNorLoader meldeNorLoader, Continuation continuation) {
        super(continuation);
        this.owner = meldeNorLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bitwise OR keeps the lower bits, so a state of 3 becomes 0x80000003.
        this.resultBits |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
