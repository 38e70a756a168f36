/*
 * Holds the suspended state of AuthClient.refresh: the owning AuthClient, the HttpResponse
 * received, two int counters and the delivered result; on resumption it re-enters refresh with
 * this object.
 */
package app.network;

import app.auth2.AuthClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import media.HttpResponse;

public final class LoadContinuation extends ContinuationImpl {
    public final AuthClient owner;
    public AuthClient state;
    public HttpResponse response;
    public int index;
    public int count;
    public Object result;
    public int flags;

    public LoadContinuation(AuthClient authClient, Continuation continuation) {
        super(continuation);
        this.owner = authClient;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        // On resumption the second argument is null, and the owner, stored result, response, index
        // and count travel inside this continuation, after the sign bit of flags is set.
        return AuthClient.refresh(this.owner, null, this);
    }
}
