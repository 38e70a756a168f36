/*
 * Keeps the paused state of DemoEnableRunner.enableDemo. When resumed, it stores the incoming
 * result, sets the top bit of label and calls enableDemo again with itself, so that method
 * continues where it stopped.
 */
package app.demo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class VehicleContinuation extends ContinuationImpl {
    public final DemoEnableRunner runner;

    public Object data;
    public Object result;
    public int label;

    public VehicleContinuation(DemoEnableRunner runner, Continuation continuation) {
        super(continuation);
        this.runner = runner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return runner.enableDemo(this);
    }
}
