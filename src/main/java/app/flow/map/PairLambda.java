/*
 * Three-argument suspend lambda that pairs a UiEvent with an OperationRequest in a kotlin Pair.
 * invoke builds a new instance with the matching id, stores both values in its fields, and runs
 * invokeSuspend at once, returning that Pair; the third argument is the continuation. $id only
 * chooses which switch branch runs. Every branch of invokeSuspend builds the same Pair(input,
 * first), so instances with different ids give equal results for equal inputs.
 */
package app.flow.map;

import kotlin.Pair;

import kotlin.Unit;

import app.emitter.OperationRequest;

import app.flow3.UiEvent;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import app.result.Outcome;

public final class PairLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Becomes the Pair's second value; like input, it is set only on instances that invoke
     * creates.
     */
    public OperationRequest first;
    /**
     * Becomes the Pair's first value.
     */
    public UiEvent input;
    /**
     * Selects the branch; values 0 to 5 have distinct branches, although the outcome does not
     * depend on it.
     */
    public final int $id;

    /**
     * i is the arity passed to SuspendLambda; invoke always passes 3.
     */
    public PairLambda(int i, Continuation continuation, int id) {
        super(i, continuation);
        this.$id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Unlike invoke in the two-argument lambdas of this package, this one returns the value
        // invokeSuspend computes.
        switch (this.$id) {
            case 0:
                PairLambda pairLambda = new PairLambda(3, (Continuation) obj3, 0);
                pairLambda.input = (UiEvent) obj;
                pairLambda.first = (OperationRequest) obj2;
                return pairLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                PairLambda pairLambda2 = new PairLambda(3, (Continuation) obj3, 1);
                pairLambda2.input = (UiEvent) obj;
                pairLambda2.first = (OperationRequest) obj2;
                return pairLambda2.invokeSuspend(Unit.INSTANCE);
            case 2:
                PairLambda pairLambda3 = new PairLambda(3, (Continuation) obj3, 2);
                pairLambda3.input = (UiEvent) obj;
                pairLambda3.first = (OperationRequest) obj2;
                return pairLambda3.invokeSuspend(Unit.INSTANCE);
            case 3:
                PairLambda pairLambda4 = new PairLambda(3, (Continuation) obj3, 3);
                pairLambda4.input = (UiEvent) obj;
                pairLambda4.first = (OperationRequest) obj2;
                return pairLambda4.invokeSuspend(Unit.INSTANCE);
            case 4:
                PairLambda pairLambda5 = new PairLambda(3, (Continuation) obj3, 4);
                pairLambda5.input = (UiEvent) obj;
                pairLambda5.first = (OperationRequest) obj2;
                return pairLambda5.invokeSuspend(Unit.INSTANCE);
            // Any id outside 0 to 4, including negatives, makes a child with id 5; for example,
            // $id 9 yields a child with id 5, which still returns Pair(input, first).
            default:
                PairLambda pairLambda6 = new PairLambda(3, (Continuation) obj3, 5);
                pairLambda6.input = (UiEvent) obj;
                pairLambda6.first = (OperationRequest) obj2;
                return pairLambda6.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$id) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Outcome.throwOnFailure(obj);
                // Null fields go into the Pair as they are; nothing here checks for null.
                return new Pair(this.input, this.first);
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Outcome.throwOnFailure(obj);
                return new Pair(this.input, this.first);
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Outcome.throwOnFailure(obj);
                return new Pair(this.input, this.first);
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Outcome.throwOnFailure(obj);
                return new Pair(this.input, this.first);
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Outcome.throwOnFailure(obj);
                return new Pair(this.input, this.first);
            default:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Outcome.throwOnFailure(obj);
                return new Pair(this.input, this.first);
        }
    }
}
