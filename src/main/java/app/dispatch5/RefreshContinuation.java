package app.dispatch5;

import app.action5.ActionExecutor;
import app.resources.StringResource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Saved state for a suspended ConfigLoader.checkExpiringLicences call; label's sign bit marks
 * resumption.
 */
public final class RefreshContinuation extends ContinuationImpl {

    public ActionExecutor session;
    public StringResource strings;
    public Object result;
    public int label;

    public final ConfigLoader owner;

    public RefreshContinuation(ConfigLoader configLoader, Continuation continuation) {
        super(continuation);
        this.owner = configLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ConfigLoader.checkExpiringLicences(this.owner, this);
    }
}
