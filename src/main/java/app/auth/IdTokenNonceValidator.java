/*
 * A suspending block that checks the ID token in a redirect's parameters against the nonce the app
 * recorded. It reads params "id_token", decodes it as a JWT and takes its "nonce" claim. It then
 * requires that nonce to appear among the values of the owner's repository scopeMap. A missing
 * token, a missing claim or no match each throws IllegalStateException, and success returns Unit.
 * The block never suspends.
 */
package app.auth;

import app.auth.token.ClientCredentials;
import com.auth0.android.jwt.JWT;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class IdTokenNonceValidator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map params;
    public final RedirectLoginHandler owner;

    public IdTokenNonceValidator(RedirectLoginHandler redirectLoginHandler, Map map, Continuation continuation) {
        super(2, continuation);
        this.owner = redirectLoginHandler;
        this.params = map;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IdTokenNonceValidator(this.owner, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy is built through create and run at once. Its return value is dropped and
        // Unit is returned, so any exception from the checks reaches the caller directly.
        IdTokenNonceValidator create = (IdTokenNonceValidator) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RedirectLoginHandler redirectLoginHandler = this.owner;
        redirectLoginHandler.getClass();
        // A missing key and a null value are treated the same way here.
        String str = (String) this.params.get("id_token");
        if (str == null) {
            throw new IllegalStateException("ID token value is null");
        }
        // asString gives null when the token has no nonce claim, and the next check turns that
        // into an error.
        String nonce = new JWT(str).getClaim("nonce").asString();
        if (nonce == null) {
            throw new IllegalStateException("nonce in JWT claims not found");
        }
        ClientCredentials credentials = redirectLoginHandler.repository;
        credentials.getClass();
        // Only values are compared, against every entry of scopeMap. For example, if any key in
        // scopeMap maps to the nonce carried by the token, the check passes whatever that key is.
        if (!credentials.scopeMap.containsValue(nonce)) {
            throw new IllegalStateException("DeepLinks nonce param is not same as request nonce parameter");
        }
        return Unit.INSTANCE;
    }
}
