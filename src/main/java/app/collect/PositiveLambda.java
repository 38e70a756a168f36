/*
 * A suspend predicate that reports whether a Number's int value is greater than zero. invoke
 * converts the argument to int, makes a fresh instance bound to the given continuation through
 * create, and runs invokeSuspend at once. invokeSuspend finishes without suspending.
 */
package app.collect;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.result.Outcome;

import kotlin.coroutines.Continuation;

public final class PositiveLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int value;

    public PositiveLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PositiveLambda positiveLambda = new PositiveLambda(2, continuation);
        // intValue truncates, so 0.7 becomes 0 and then tests false.
        positiveLambda.value = ((Number) obj).intValue();
        return positiveLambda;
    }

    @Override
    public final Object invoke(Object i, Object obj) {
        int intValue = ((Number) i).intValue();
        Continuation continuation = (Continuation) obj;
        // A new instance is created on every call, so concurrent calls never share value.
        return ((PositiveLambda) create(Integer.valueOf(intValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the test runs.
        Outcome.throwOnFailure(obj);
        // For example, 3 gives true, while 0 and -2 give false.
        return Boolean.valueOf(this.value > 0);
    }
}
