/*
 * Runs as a one-shot suspend block against an MqttConnectionManager. invoke builds a fresh copy
 * through create and calls invokeSuspend with Unit at once. invokeSuspend has no suspension point
 * and returns a Boolean directly. The scan runs while holding the manager's lock, so code that
 * takes the same lock cannot change subscriptions during the iteration.
 */
package app.mqtt;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.result.Outcome;

/**
 * Reports whether any subscription currently has at least one subscriber.
 */
public final class Battery extends SuspendLambda implements Function2 {
    public final MqttConnectionManager owner;

    public Battery(MqttConnectionManager owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new Battery(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call starts from a new instance, so no state carries over between invocations.
        return ((Battery) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(result);
        MqttConnectionManager manager = this.owner;
        Boolean hasSubscribers;
        synchronized (manager.lock) {
            boolean found = false;
            if (!manager.subscriptions.isEmpty()) {
                Map subscriptions = manager.subscriptions;
                if (!subscriptions.isEmpty()) {
                    Iterator iterator = subscriptions.entrySet().iterator();
                    while (iterator.hasNext()) {
                        // Stops at the first Subscription with a positive count. For example,
                        // counts 0 then 2 give true on the second entry. An empty map, or counts
                        // that are all 0, leave found false.
                        if (((Subscription) ((Map.Entry) iterator.next()).getValue()).count > 0) {
                            found = true;
                            break;
                        }
                    }
                }
            }
            hasSubscribers = found;
        }
        return hasSubscribers;
    }
}
