/*
 * Coroutine body that handles one Firebase RemoteMessage. It dispatches an ActionFactory built
 * from the message to the controller's repository, then sends the message to the Marketing Cloud
 * SDK inside an SdkRequest. create stores the incoming message on the new handler, and
 * invokeSuspend later reads it back.
 */
package app.push;

import app.charging.DispatchLambda;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.parking.ActionFactory;
import app.result.Outcome;
import app.sdk.SdkRequest;
import app.ui9.StateUpdater;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SdkInitHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationController owner;
    /**
     * Assigned only in create; invokeSuspend casts it to RemoteMessage, so it must be set before
     * the body runs.
     */
    public Object message;

    public SdkInitHandler(NotificationController ctrl, Continuation continuation) {
        super(2, continuation);
        this.owner = ctrl;
    }

    public Continuation create(Object msg, Continuation continuation) {
        SdkInitHandler handler = new SdkInitHandler(owner, continuation);
        handler.message = msg;
        return handler;
    }

    public Object invoke(Object obj, Object obj2) {
        // The first argument must be a RemoteMessage; any other type fails the cast before a
        // handler is created.
        SdkInitHandler handler = (SdkInitHandler) this.create((com.google.firebase.messaging.RemoteMessage) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Outcome.throwOnFailure runs first, so if it throws, neither the dispatch nor the SDK
        // request happens.
        Outcome.throwOnFailure(obj);
        com.google.firebase.messaging.RemoteMessage msg = (com.google.firebase.messaging.RemoteMessage) message;
        // The repository dispatch is issued before the SDK request.
        StateUpdater.dispatchToRepository(owner, new ActionFactory(msg, 23));
        SFMCSdk.Companion.requestSdk(new SdkRequest(3, new DispatchLambda(msg, 19)));
        return Unit.INSTANCE;
    }
}
