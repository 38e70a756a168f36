/*
 * A three-argument suspend lambda that takes a flow collector, a Throwable and a continuation;
 * ActionCollector combines it with each pipeline it launches. Invoking it builds a fresh instance
 * and runs that instance's body synchronously. The body replaces the owner's state with a copy of
 * the current VehicleState. Both branches do the same work, so the branch only records which
 * pipeline the instance belongs to.
 */
package app.viewmodel2;

import app.result.Outcome;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorRecovery extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * 0 for the CommissionId pipeline, 1 for the other; invoke keeps 0 as 0 and turns every other
     * value into 1.
     */
    public final int branch;
    public final PlayerViewModel owner;

    public ErrorRecovery(int branch, PlayerViewModel owner, Continuation continuation) {
        super(3, continuation);
        this.branch = branch;
        this.owner = owner;
    }

    /**
     * A new instance bound to the completion continuation runs invokeSuspend directly with Unit,
     * so the state update has happened before invoke returns Unit.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object cause, Object completion) {
        switch (branch) {
            case 0: {
                FlowCollector flowCollector = (FlowCollector) receiver;
                Throwable throwable = (Throwable) cause;
                Continuation continuation = (Continuation) completion;
                int i = 0;
                ErrorRecovery errorRecovery = new ErrorRecovery(i, owner, continuation);
                Unit instance = Unit.INSTANCE;
                errorRecovery.invokeSuspend(instance);
                return instance;
            }
            default: {
                FlowCollector flowCollector = (FlowCollector) receiver;
                Throwable throwable = (Throwable) cause;
                Continuation continuation = (Continuation) completion;
                // Any branch other than 0 yields an instance of branch 1.
                int i = 1;
                ErrorRecovery errorRecovery = new ErrorRecovery(i, owner, continuation);
                Unit instance = Unit.INSTANCE;
                errorRecovery.invokeSuspend(instance);
                return instance;
            }
        }
    }

    /**
     * Outcome.throwOnFailure runs on the incoming result before the state is touched, and invoke
     * passes Unit; the copy is then published with setState, identically in both cases.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        Unit instance = Unit.INSTANCE;
        PlayerViewModel viewModel = this.owner;
        switch (branch) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Outcome.throwOnFailure(result);
                viewModel.setState(VehicleState.copy((VehicleState) viewModel.getState(), null, false, false, false, null, null, false, 123));
                return instance;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Outcome.throwOnFailure(result);
                viewModel.setState(VehicleState.copy((VehicleState) viewModel.getState(), null, false, false, false, null, null, false, 123));
                return instance;
            }
        }
    }
}
