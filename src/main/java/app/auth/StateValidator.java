/*
 * A suspending block that checks the "state" parameter of a redirect against the values the app
 * recorded. It reads params "state" and requires it to appear among the values of the owner's
 * repository clientIds map. A missing state or no match throws IllegalStateException, and success
 * returns Unit. The block never suspends.
 */
package app.auth;

import app.auth.token.ClientCredentials;
import java.util.HashMap;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StateValidator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RedirectLoginHandler owner;
    public final Map params;

    public StateValidator(HashMap hashMap, RedirectLoginHandler redirectLoginHandler, Continuation continuation) {
        super(2, continuation);
        this.params = hashMap;
        this.owner = redirectLoginHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RedirectLoginHandler redirectLoginHandler = this.owner;
        // The constructor takes a HashMap, so params is cast back to one. Each copy therefore
        // shares the same map instance.
        return new StateValidator((HashMap) this.params, redirectLoginHandler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs a new copy at once and drops its return value. Any exception from the checks
        // reaches the caller directly.
        StateValidator create = (StateValidator) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A missing key and a null value both end in the same error.
        String str = (String) this.params.get("state");
        if (str == null) {
            throw new IllegalStateException("State value is null");
        }
        ClientCredentials credentials = this.owner.repository;
        credentials.getClass();
        // Only values are compared, so a state recorded under any key of clientIds passes. The key
        // the value was stored under is not checked.
        if (!credentials.clientIds.containsValue(str)) {
            throw new IllegalStateException("DeepLinks state param is not same as request state parameter");
        }
        return Unit.INSTANCE;
    }
}
