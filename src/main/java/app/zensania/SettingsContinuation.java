/*
 * Keeps the paused state of EnvironmentResolver.handle. On resumption it stores the result, sets
 * the top bit of label and calls handle again with Unit and itself, so the handler resumes from
 * its stored label.
 */
package app.zensania;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SettingsContinuation extends ContinuationImpl {
    public final EnvironmentResolver resolver;

    public Object result;
    public int label;

    public SettingsContinuation(EnvironmentResolver resolver, Continuation continuation) {
        super(continuation);
        this.resolver = resolver;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return resolver.handle(kotlin.Unit.INSTANCE, this);
    }
}
