/*
 * Holds the suspended state for MqttConnectionManager.removeSubscriber: the manager in L$0, the
 * resumed result and the state label.
 */
package app.mqtt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestoreKeyPairContinuation extends ContinuationImpl {
    public MqttConnectionManager L$0;
    public Object result;
    public int label;
    public final MqttConnectionManager owner;

    public RestoreKeyPairContinuation(MqttConnectionManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Records the result, sets the sign bit of label, and re-enters removeSubscriber with a
        // null second argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return MqttConnectionManager.removeSubscriber(this.owner, null, this);
    }
}
