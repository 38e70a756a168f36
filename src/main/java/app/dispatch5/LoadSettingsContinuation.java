/*
 * Resume point for EventCollector.reduceGasStation: when resumed, it stores the result, sets the
 * top bit of label and calls reduceGasStation again with itself. state and effect are slots that
 * it can fill.
 */
package app.dispatch5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadSettingsContinuation extends ContinuationImpl {

    public AccountViewModel state;
    public CoverageState effect;
    public Object result;
    public int label;

    public final EventCollector owner;

    public LoadSettingsContinuation(EventCollector eventCollector, Continuation continuation) {
        super(continuation);
        this.owner = eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.reduceGasStation(null, this);
    }
}
