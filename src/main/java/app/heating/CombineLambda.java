/*
 * Pairs a UiEvent with three OperationRequest values, returning a Pair of the event and a list of
 * the requests, as a five-argument suspend function whose last argument is the continuation.
 * invoke copies the four values into a fresh CombineLambda with the matching class id and runs
 * invokeSuspend on that copy at once, so the receiving instance's fields are not touched. Each
 * branch of both switches builds the same kind of result, and $r8$classId only selects which
 * branch runs.
 */
package app.heating;

import java.util.List;

import app.emitter.OperationRequest;
import app.flow3.UiEvent;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class CombineLambda extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    /**
     * L$0 to L$3 are filled by invoke on the new instance just before invokeSuspend reads them,
     * and they are null on an instance made by the constructor alone.
     */
    public UiEvent L$0;
    public OperationRequest L$1;
    public OperationRequest L$2;
    public OperationRequest L$3;
    public final int $r8$classId;

    /**
     * The first argument goes to SuspendLambda as the arity, which invoke always sets to 5 (four
     * values plus the continuation), and i2 becomes $r8$classId.
     */
    public CombineLambda(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.$r8$classId = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        int i = this.$r8$classId;
        UiEvent stateSnapshot = (UiEvent) obj;
        OperationRequest operationRequest = (OperationRequest) obj2;
        OperationRequest operationRequest2 = (OperationRequest) obj3;
        OperationRequest operationRequest3 = (OperationRequest) obj4;
        // The fifth argument becomes the completion continuation of the new instance.
        Continuation continuation = (Continuation) obj5;
        switch (i) {
            case 0:
                CombineLambda combineLambda = new CombineLambda(5, continuation, 0);
                combineLambda.L$0 = stateSnapshot;
                combineLambda.L$1 = operationRequest;
                combineLambda.L$2 = operationRequest2;
                combineLambda.L$3 = operationRequest3;
                return combineLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                CombineLambda combineLambda2 = new CombineLambda(5, continuation, 1);
                combineLambda2.L$0 = stateSnapshot;
                combineLambda2.L$1 = operationRequest;
                combineLambda2.L$2 = operationRequest2;
                combineLambda2.L$3 = operationRequest3;
                return combineLambda2.invokeSuspend(Unit.INSTANCE);
            case 2:
                CombineLambda combineLambda3 = new CombineLambda(5, continuation, 2);
                combineLambda3.L$0 = stateSnapshot;
                combineLambda3.L$1 = operationRequest;
                combineLambda3.L$2 = operationRequest2;
                combineLambda3.L$3 = operationRequest3;
                return combineLambda3.invokeSuspend(Unit.INSTANCE);
            // Any class id other than 0, 1 or 2 lands here, and the copy is built with id 3, so
            // every id above 2 behaves as 3 from then on.
            default:
                CombineLambda combineLambda4 = new CombineLambda(5, continuation, 3);
                combineLambda4.L$0 = stateSnapshot;
                combineLambda4.L$1 = operationRequest;
                combineLambda4.L$2 = operationRequest2;
                combineLambda4.L$3 = operationRequest3;
                return combineLambda4.invokeSuspend(Unit.INSTANCE);
        }
    }

    public final Object invokeSuspend(Object obj) {
        switch (this.$r8$classId) {
            case 0: {
                // throwOnFailure rethrows only when obj is a failed Result, and invoke passes
                // Unit.INSTANCE, so this call returns normally.
                ResultKt.throwOnFailure(obj);
                UiEvent stateSnapshot = this.L$0;
                // listOf keeps the order L$1, L$2, L$3, so list index 0 to 2 matches argument
                // positions 2 to 4, and a null request stays in the list as a null entry.
                List list = CollectionsKt.listOf(new OperationRequest[]{this.L$1, this.L$2, this.L$3});
                return new Pair(stateSnapshot, list);
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                UiEvent stateSnapshot = this.L$0;
                List list = CollectionsKt.listOf(new OperationRequest[]{this.L$1, this.L$2, this.L$3});
                return new Pair(stateSnapshot, list);
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                UiEvent stateSnapshot = this.L$0;
                List list = CollectionsKt.listOf(new OperationRequest[]{this.L$1, this.L$2, this.L$3});
                return new Pair(stateSnapshot, list);
            }
            default: {
                ResultKt.throwOnFailure(obj);
                UiEvent stateSnapshot = this.L$0;
                List list = CollectionsKt.listOf(new OperationRequest[]{this.L$1, this.L$2, this.L$3});
                return new Pair(stateSnapshot, list);
            }
        }
    }
}
