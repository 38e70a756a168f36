/*
 * Logs each subscription-status event. invoke makes a fresh copy holding the event, runs that
 * copy's body at once and returns Unit. The body hands StateUpdater a message labelled
 * "Subscription status", with the provider as owner.
 */
package app.zensania;

import app.flow3.UiEvent;
import app.result.Outcome;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui9.StateUpdater;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SubscriptionStatusCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionFlowProvider provider;

    public Object value;

    public SubscriptionStatusCollector(SubscriptionFlowProvider provider,
                                       Continuation continuation) {
        super(2, continuation);
        this.provider = provider;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        var instance = new SubscriptionStatusCollector(provider, continuation);
        instance.value = value;
        return instance;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        // The value is cast to UiEvent here, so a value that is not a UiEvent fails before
        // anything is logged.
        var instance = (SubscriptionStatusCollector) create((UiEvent) value, (Continuation) continuation);
        // The body runs synchronously with Unit as its input, and whatever it returns is
        // discarded.
        instance.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        Outcome.throwOnFailure(result);
        // Index 2 selects the subscription status label in SettingsLogMessage. The text is built
        // only when that Function0 is invoked.
        var log = new SettingsLogMessage((UiEvent) value, 2);
        StateUpdater.log(provider, log);
        return Unit.INSTANCE;
    }
}
