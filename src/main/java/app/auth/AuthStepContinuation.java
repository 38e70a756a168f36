/*
 * Saved state for the suspending LoginPageLoader.loadLoginPage, whose owner and session fields
 * keep values from one step to the next. On resume it stores the incoming result and calls
 * loadLoginPage again with this object.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import web.WebRequest;

public final class AuthStepContinuation extends ContinuationImpl {
    public LoginPageLoader owner;
    public WebRequest session;
    public Object result;
    public int label;
    public final LoginPageLoader parent;

    public AuthStepContinuation(LoginPageLoader loginPageLoader, Continuation continuation) {
        super(continuation);
        this.parent = loginPageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        // Setting the top bit of label marks this continuation as resumed when loadLoginPage reads
        // it back.
        this.label |= Integer.MIN_VALUE;
        outcome = this.parent.loadLoginPage(null, this);
        return outcome;
    }
}
