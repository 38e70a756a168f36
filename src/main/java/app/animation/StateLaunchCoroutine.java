/*
 * A suspend block that, given a CoroutineScope, launches a child coroutine running
 * MessagesDependencies with the stored Animatable and index. It then finishes at once without
 * waiting for that child.
 */
package app.animation;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import motion.Animatable;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import app.result.Outcome;

public final class StateLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $index;
    public final Animatable $state;
    /**
     * Set only by create, so the instance must be started through create or invoke before
     * invokeSuspend reads it as a CoroutineScope.
     */
    public Object scope;

    public StateLaunchCoroutine(Animatable animatable, int i, Continuation continuation) {
        super(2, continuation);
        this.$state = animatable;
        this.$index = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateLaunchCoroutine stateLaunchCoroutine = new StateLaunchCoroutine(this.$state, this.$index, continuation);
        stateLaunchCoroutine.scope = obj;
        return stateLaunchCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        // The mask 3 leaves the first two launch parameters at their defaults. The launched job is
        // neither kept nor awaited.
        CoroutineLauncher.launch$default((CoroutineScope) this.scope, null, null, new MessagesDependencies(this.$state, this.$index, (Continuation) null), 3);
        return Unit.INSTANCE;
    }
}
