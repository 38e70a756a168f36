/*
 * Holds the suspended state for CommandProcessor.awaitJob: a CommandProcessor in L$0, an
 * MqttSession in L$1, the resumed result and the state label.
 */
package app.mqtt;

import climate.CommandProcessor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendWrapper extends ContinuationImpl {
    public CommandProcessor L$0;
    public MqttSession L$1;
    public Object result;
    public int label;
    public final CommandProcessor owner;

    public SuspendWrapper(CommandProcessor owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Records the result and sets the sign bit of label, then re-enters awaitJob with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitJob(this);
    }
}
