/*
 * Reacts to each fueling state sent to the payment view model. For ordinal 13 it publishes a stop
 * command to telemetry and then runs the payRepository summary. For ordinals 5, 7 and 8 it
 * publishes the same command and then runs the fuelRepository summary. Every other state returns
 * Unit without doing anything.
 */
package app.fuelstation;

import app.action3.FlowHelper;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.fuel.FuelingState;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.result.Outcome;
import app.service2.StopCommand;
import app.telemetry.BankPayProcessTelemetry;

import kotlin.coroutines.Continuation;

public final class PayStatusLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final PaymentViewModel2 viewModel;

    public PayStatusLambda(PaymentViewModel2 paymentViewModel2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = paymentViewModel2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a FuelingState; create stores it for this run.
        return ((PayStatusLambda) create((FuelingState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PayStatusLambda payStatusLambda = new PayStatusLambda(this.viewModel, continuation);
        // The state for this run is kept in L$0 and read back by invokeSuspend.
        payStatusLambda.L$0 = obj;
        return payStatusLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        // Matching is by enum position, so reordering the FuelingState constants changes which
        // states trigger a stop.
        int iOrdinal = ((FuelingState) this.L$0).ordinal();
        PaymentViewModel2 paymentViewModel2 = this.viewModel;
        // Example: ordinal 7 skips the 13 branch, passes the 7-or-8 test and falls through to the
        // stop command with fuelRepository. Ordinal 3 fails that test and returns with nothing
        // sent.
        if (iOrdinal != 5) {
            if (iOrdinal == 13) {
                StopCommand stopCommand = new StopCommand(paymentViewModel2.resultClass);
                MutableStateFlow commandFlow = ((BankPayProcessTelemetry) paymentViewModel2.analytics).command;
                commandFlow.getClass();
                // The stop command replaces the current command in the flow before the summary
                // action runs.
                commandFlow.setValue(stopCommand);
                FlowHelper.invoke(paymentViewModel2.payRepository);
                return Unit.INSTANCE;
            }
            if (iOrdinal != 7 && iOrdinal != 8) {
                return Unit.INSTANCE;
            }
        }
        StopCommand stopCommand2 = new StopCommand(paymentViewModel2.resultClass);
        MutableStateFlow commandFlow2 = ((BankPayProcessTelemetry) paymentViewModel2.analytics).command;
        commandFlow2.getClass();
        commandFlow2.setValue(stopCommand2);
        FlowHelper.invoke(paymentViewModel2.fuelRepository);
        return Unit.INSTANCE;
    }
}
