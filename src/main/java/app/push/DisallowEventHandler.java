/*
 * Coroutine body that sets the marketing-notification preference to Disallow for both of its
 * choices by dispatching SetNotificationsPreference through the account store's actions. create
 * copies the handler onto a new continuation, invoke runs that copy once, and invokeSuspend
 * performs the dispatch.
 */
package app.push;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.notification3.ConsentChoice;
import app.notification3.MarketingNotificationPreference;
import app.result.Outcome;
import app.settings.actions.SetNotificationsPreference;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class DisallowEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationDependencies owner;

    public DisallowEventHandler(NotificationDependencies dependencies, Continuation continuation) {
        super(2, continuation);
        this.owner = dependencies;
    }

    public Continuation create(Object obj, Continuation continuation) {
        return new DisallowEventHandler(owner, continuation);
    }

    public Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope but not kept, so a value of another type
        // fails with ClassCastException before any work is done.
        DisallowEventHandler handler = (DisallowEventHandler) this.create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is discarded, and invoke always returns Unit.
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Outcome.throwOnFailure runs first, so if it throws, no preference is dispatched.
        Outcome.throwOnFailure(obj);
        ConsentChoice choice = ConsentChoice.Disallow;
        // The same Disallow value fills both constructor arguments.
        MarketingNotificationPreference preference = new MarketingNotificationPreference(choice, choice);
        owner.stateStore.actions.dispatch(new SetNotificationsPreference(preference));
        return Unit.INSTANCE;
    }
}
