/*
 * Reports whether the MqttConnectionManager's client is currently connected, as a suspend block
 * that returns straight away. invoke builds a fresh copy through create and runs invokeSuspend
 * with Unit.
 */
package app.mqtt;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import org.eclipse.paho.mqttv5.client.MqttClient;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.result.Outcome;

public final class IsConnectedCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MqttConnectionManager owner;

    public IsConnectedCheck(MqttConnectionManager owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new IsConnectedCheck(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((IsConnectedCheck) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(result);
        MqttConnectionManager manager = this.owner;
        Boolean connected;
        // Reads the client field and queries it under the manager's lock, so a concurrent swap of
        // the client through the same lock cannot land between the null check and isConnected. A
        // null client short-circuits to false without calling isConnected.
        synchronized (manager.lock) {
            MqttClient client = manager.client;
            connected = client != null && client.isConnected();
        }
        return connected;
    }
}
