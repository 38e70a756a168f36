/*
 * Continuation for OnboardingComposables.resetAfterDelay: each resumption records the incoming
 * value in result and calls resetAfterDelay again with two null arguments and this object. The int
 * field id holds the resumption label.
 */
package app.battery;

import app.ui9.OnboardingComposables;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class RunContinuation extends ContinuationImpl {
    public Object result;
    public Function0 arg;
    public int id;

    public RunContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks this call as a resumption.
        this.id |= Integer.MIN_VALUE;
        return OnboardingComposables.resetAfterDelay(null, null, this);
    }
}
