/*
 * Resumption record for the suspending JniMqttConfigurationResource.loadConfiguration.
 * invokeSuspend stores the resumed value in result and sets the top bit of label. It then calls
 * loadConfiguration again with null, false and this object as the continuation.
 */
package app.messaging;

import cz.beldavik.prinenix.library.asyncmessages.system.JniMqttConfigurationResource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MqttConfigContinuation extends ContinuationImpl {
    public JniMqttConfigurationResource L$0;
    public String[] L$1;
    public Object result;
    public int label;
    public final JniMqttConfigurationResource owner;

    public MqttConfigContinuation(JniMqttConfigurationResource jniMqttConfigurationResource, Continuation continuation) {
        super(continuation);
        this.owner = jniMqttConfigurationResource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Following the Kotlin continuation convention, the OR sets only the sign bit and keeps
        // the lower bits that hold the saved step number.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadConfiguration(null, false, this);
    }
}
