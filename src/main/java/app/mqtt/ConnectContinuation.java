/*
 * Carries the suspended state of MqttConnectionManager.connectWithOptions. It holds the manager in
 * L$0, two untyped slots, two MqttConnectionOptions slots, a boolean flag, the resumed result and
 * the state label.
 */
package app.mqtt;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.eclipse.paho.mqttv5.client.MqttConnectionOptions;
import org.eclipse.paho.mqttv5.common.MqttException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {
    public MqttConnectionManager L$0;
    public Object L$1;
    public Object L$2;
    public MqttConnectionOptions L$3;
    public MqttConnectionOptions L$4;
    public boolean Z$0;
    public Object result;
    public int label;
    public final MqttConnectionManager owner;

    public ConnectContinuation(MqttConnectionManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // On resume, records the result, sets the sign bit of label, and calls connectWithOptions
        // again with false and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.connectWithOptions(false, this);
    }
}
