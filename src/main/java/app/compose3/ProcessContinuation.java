package app.compose3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import registry.Registry;

/**
 * Holds the suspended state of Registry.process so it can resume with the saved registry.
 */
public final class ProcessContinuation extends ContinuationImpl {
    public Registry savedRegistry;
    public Object result;
    public final Registry registry;
    public int label;

    public ProcessContinuation(Registry c, Continuation continuation) {
        super(continuation);
        this.registry = c;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        return Registry.process(this.registry, this);
    }
}
