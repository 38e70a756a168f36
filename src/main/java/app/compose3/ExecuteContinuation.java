package app.compose3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import registry.Registry;

/**
 * Suspended state for Registry.execute, keeping registry and items source across suspension
 * points.
 */
public final class ExecuteContinuation extends ContinuationImpl {
    public Object result;
    public Registry registry;
    public ItemsSource itemsSource;
    public int label;

    public ExecuteContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        // The null argument is taken from the saved fields once the label marks a resumption.
        return Registry.execute(null, this);
    }
}
