/*
 * Coroutine body that forwards one account action to the Marketing Cloud SDK. invokeSuspend
 * branches on the action's type: a user id, an FCM token and a notifications preference each lead
 * to an SFMCSdk.requestSdk call, and the token is also dispatched to the controller's repository.
 * create rebuilds the dispatcher with the same action and controller, and invoke runs it once and
 * returns Unit.
 */
package app.push;

import app.charging.DispatchLambda;
import app.compose.util.LatestMove;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.NoWhenBranchMatchedException;
import app.messaging.LogMessageSupplier;
import app.notification3.MarketingNotificationPreference;
import app.result.Outcome;
import app.sdk.SdkRequest;
import app.settings.actions.AccountAction;
import app.settings.actions.SetFcmToken;
import app.settings.actions.SetNotificationsPreference;
import app.settings.actions.SetUserId;
import app.ui9.StateUpdater;
import app.vehicle.viewmodel.ViewModelInitializer;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class EventDispatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountAction event;
    public final NotificationController owner;

    public EventDispatcher(AccountAction action, NotificationController ctrl, Continuation continuation) {
        super(2, continuation);
        this.event = action;
        this.owner = ctrl;
    }

    public Continuation create(Object obj, Continuation continuation) {
        return new EventDispatcher(event, owner, continuation);
    }

    public Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, never stored; the action and controller come from this
        // instance.
        EventDispatcher dispatcher = (EventDispatcher) this.create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        dispatcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Outcome.throwOnFailure runs before any branch, so if it throws, nothing reaches the SDK.
        Outcome.throwOnFailure(obj);
        AccountAction action = event;
        // The types are tested in the order SetUserId, SetFcmToken, SetNotificationsPreference; an
        // action matching none of them throws NoWhenBranchMatchedException.
        if (action instanceof SetUserId) {
            String userId = ((SetUserId) action).userId;
            SFMCSdk.Companion.requestSdk(new LatestMove(userId, 21));
        } else if (action instanceof SetFcmToken) {
            String fcmToken = ((SetFcmToken) action).fcmToken;
            // The token is dispatched to the repository before the SDK request is issued.
            StateUpdater.dispatchToRepository(owner, new LogMessageSupplier(fcmToken, 3));
            SFMCSdk.Companion.requestSdk(new SdkRequest(3, new ViewModelInitializer(fcmToken, 8)));
        } else if (action instanceof SetNotificationsPreference) {
            MarketingNotificationPreference preference = ((SetNotificationsPreference) action).preference;
            SFMCSdk.Companion.requestSdk(new SdkRequest(6, new DispatchLambda(preference, 21)));
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
