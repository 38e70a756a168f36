/*
 * Holds the suspended state for MqttConnectionManager.addSubscriber: the manager in L$0, a String
 * slot in L$1, the resumed result and the state label.
 */
package app.mqtt;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.eclipse.paho.mqttv5.common.MqttException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestorePairingsContinuation extends ContinuationImpl {
    public MqttConnectionManager L$0;
    public String L$1;
    public Object result;
    public int label;
    public final MqttConnectionManager owner;

    public RestorePairingsContinuation(MqttConnectionManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // On resume, stores the result, sets the sign bit of label, and calls addSubscriber again
        // with a null second argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return MqttConnectionManager.addSubscriber(this.owner, null, this);
    }
}
