/*
 * Three-argument suspend lambda whose $id selects one of nine branches, none of which reads the
 * first two arguments. invoke builds a new instance with the matching id, runs invokeSuspend on
 * it, and returns a fixed value: Boolean.FALSE for id 5 and Unit for every other id. No branch of
 * invokeSuspend suspends or does anything beyond passing the resume value to
 * Outcome.throwOnFailure and returning.
 */
package pipeline;

import app.result.Outcome;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class TaskLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Branch selector; ids 0 to 8 have their own branch in invokeSuspend, and only id 5 gives a
     * result other than Unit.
     */
    public final int $id;

    /**
     * i is the arity handed to SuspendLambda; invoke always passes 3, matching its three
     * parameters.
     */
    public TaskLambda(int i, Continuation continuation, int id) {
        super(i, continuation);
        this.$id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the third argument is used, as the new instance's continuation; obj and obj2 are
        // ignored in every branch.
        Continuation continuation = (Continuation) obj3;
        switch (this.$id) {
            case 0: {
                TaskLambda taskLambda = new TaskLambda(3, continuation, 0);
                Unit unit = Unit.INSTANCE;
                // Each branch runs invokeSuspend for its effect only and returns its own Unit,
                // which is the same value invokeSuspend gives for this id.
                taskLambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                TaskLambda taskLambda = new TaskLambda(3, continuation, 1);
                Unit unit = Unit.INSTANCE;
                taskLambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                TaskLambda taskLambda = new TaskLambda(3, continuation, 2);
                Unit unit = Unit.INSTANCE;
                taskLambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                TaskLambda taskLambda = new TaskLambda(3, continuation, 3);
                Unit unit = Unit.INSTANCE;
                taskLambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                TaskLambda taskLambda = new TaskLambda(3, continuation, 4);
                Unit unit = Unit.INSTANCE;
                taskLambda.invokeSuspend(unit);
                return unit;
            }
            case 5:
                // invoke returns Boolean.FALSE directly; invokeSuspend for id 5 returns the same
                // boxed false.
                new TaskLambda(3, continuation, 5).invokeSuspend(Unit.INSTANCE);
                return Boolean.FALSE;
            case 6: {
                TaskLambda taskLambda = new TaskLambda(3, continuation, 6);
                Unit unit = Unit.INSTANCE;
                taskLambda.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                TaskLambda taskLambda = new TaskLambda(3, continuation, 7);
                Unit unit = Unit.INSTANCE;
                taskLambda.invokeSuspend(unit);
                return unit;
            }
            // Any id above 7 or below 0 makes a child with id 8; for example, $id 12 or -1 gives
            // id 8, which returns Unit.
            default: {
                TaskLambda taskLambda = new TaskLambda(3, continuation, 8);
                Unit unit = Unit.INSTANCE;
                taskLambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The single Unit value returned by every branch except id 5.
        Unit unit = Unit.INSTANCE;
        switch (this.$id) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Outcome.throwOnFailure(obj);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Outcome.throwOnFailure(obj);
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Outcome.throwOnFailure(obj);
                return unit;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Outcome.throwOnFailure(obj);
                return unit;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Outcome.throwOnFailure(obj);
                return unit;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Outcome.throwOnFailure(obj);
                // The boolean is autoboxed to Boolean.FALSE, so callers of invokeSuspend and of
                // invoke see the same object for id 5.
                return false;
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Outcome.throwOnFailure(obj);
                return unit;
            case 7:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Outcome.throwOnFailure(obj);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Outcome.throwOnFailure(obj);
                return unit;
        }
    }
}
