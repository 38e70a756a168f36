/*
 * Zero-argument function that passes a value to a stored callback, choosing the value by kind.
 */
package app.map2;

import auth.AuthMode;
import keys.SessionKey;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import session.SessionFactory;
import session.SessionInfo;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Function1 action;

    public DispatchAction(int i, Function1 function1) {
        this.kind = i;
        this.action = function1;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.action;
        // Kind 0 creates a SessionInfo through SessionFactory, passes it to the callback and
        // returns it. Any other kind passes AuthMode.DEFAULT and returns Unit.
        switch (kind) {
            case 0:
                SessionKey sessionKey = SessionInfo.DEFAULT;
                SessionInfo sessionInfo = SessionFactory.create();
                function1.invoke(sessionInfo);
                return sessionInfo;
            default:
                function1.invoke(AuthMode.DEFAULT);
                return Unit.INSTANCE;
        }
    }
}
