/*
 * Suspend lambda that passes its coroutine scope and a new LaunchAnimationStepOffset, built from
 * the captured Animatable and index pair, to G_2.D. create copies the captured values into a fresh
 * instance and records the scope, invoke builds one through create and runs its body once, and
 * invokeSuspend does the work without suspending.
 */
package app.animation;

import kotlinx.coroutines.CoroutineScope;
import Bu.G_2;

import V.Animatable;

import app.result.Outcome;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Coroutine body that launches a {@link LaunchAnimationStepOffset} in the receiving scope.
 */
public final class ScopedLaunchLambda
        extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public Object scope;

    public final Animatable host;
    public final int startIndex;
    public final int endIndex;

    public ScopedLaunchLambda(Animatable host, int startIndex, int endIndex,
                              Continuation continuation) {
        // Arity 2 matches the Function2 contract of a receiver scope plus a continuation.
        super(2, continuation);
        this.host = host;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ScopedLaunchLambda cont = new ScopedLaunchLambda(this.host,
                                                         this.startIndex,
                                                         this.endIndex,
                                                         completion);
        // The scope is stored here so invokeSuspend can read it; an instance built only by the
        // constructor has a null scope.
        cont.scope = value;
        return cont;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        ScopedLaunchLambda lambda = (ScopedLaunchLambda) create((CoroutineScope) a, (Continuation) b);
        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object resumed = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the resume value is a failure result, before any work starts.
        Outcome.throwOnFailure(result);

        CoroutineScope launched = (CoroutineScope) this.scope;
        G_2.D(launched, null, null, new LaunchAnimationStepOffset(host, startIndex, endIndex, null), 3);
        return Unit.INSTANCE;
    }
}
