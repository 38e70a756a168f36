/*
 * Four-argument suspend lambda that merges one UiEvent and two OperationRequest values into a
 * single result, with $id choosing the result type. invoke builds a new instance with the matching
 * id and stores the three values in its fields; the fourth argument is its continuation. It then
 * runs invokeSuspend at once and returns that result. Id 0 yields a Vector2DTriple of all three
 * values, and any other id yields a FormattedDistance of the event and a two-item list of the
 * requests.
 */
package app.flow.map;

import java.util.List;

import collections.ArraySorts;

import core.FormattedDistance;

import kotlin.Unit;

import core.Vector2DTriple;

import app.emitter.OperationRequest;

import app.flow3.UiEvent;

import app.result.Outcome;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import functions.ComposableFunction4;

public final class CombineLambda extends SuspendLambda implements ComposableFunction4 {
    /**
     * First request; set, together with input and second, only on the instances that invoke
     * creates.
     */
    public OperationRequest first;
    public UiEvent input;
    /**
     * Picks the branch in both invoke and invokeSuspend; ids 1 and 2 produce the same kind of
     * result.
     */
    public final int $id;
    public OperationRequest second;

    /**
     * i is the arity handed to SuspendLambda; invoke always passes 4.
     */
    public CombineLambda(int i, Continuation continuation, int id) {
        super(i, continuation);
        this.$id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.$id) {
            case 0:
                CombineLambda combineLambda = new CombineLambda(4, (Continuation) obj4, 0);
                combineLambda.input = (UiEvent) obj;
                combineLambda.first = (OperationRequest) obj2;
                combineLambda.second = (OperationRequest) obj3;
                return combineLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                CombineLambda combineLambda2 = new CombineLambda(4, (Continuation) obj4, 1);
                combineLambda2.input = (UiEvent) obj;
                combineLambda2.first = (OperationRequest) obj2;
                combineLambda2.second = (OperationRequest) obj3;
                return combineLambda2.invokeSuspend(Unit.INSTANCE);
            // Any id other than 0 or 1, including negatives, gives a child with id 2; for example,
            // $id 5 yields a child with id 2 that returns a FormattedDistance.
            default:
                CombineLambda combineLambda3 = new CombineLambda(4, (Continuation) obj4, 2);
                combineLambda3.input = (UiEvent) obj;
                combineLambda3.first = (OperationRequest) obj2;
                combineLambda3.second = (OperationRequest) obj3;
                return combineLambda3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$id) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Outcome.throwOnFailure(obj);
                // Argument order is kept: input, then first, then second.
                return new Vector2DTriple(this.input, this.first, this.second);
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Outcome.throwOnFailure(obj);
                UiEvent uiEvent = this.input;
                // The list keeps first before second.
                List list = ArraySorts.listOf(new OperationRequest[]{this.first, this.second});
                return new FormattedDistance(uiEvent, list);
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Outcome.throwOnFailure(obj);
                UiEvent uiEvent2 = this.input;
                List list2 = ArraySorts.listOf(new OperationRequest[]{this.first, this.second});
                return new FormattedDistance(uiEvent2, list2);
        }
    }
}
