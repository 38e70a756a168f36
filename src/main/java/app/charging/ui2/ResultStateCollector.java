/*
 * Handles each Result that reaches a TemperatureLabelViewModel: create stores the Result in L$0,
 * and invokeSuspend branches on its type. An ErrorResult becomes the state's error through
 * ClimateScreens.toErrorState with the view model's string resources, and the gauge is kept. A
 * SuccessResult leaves the state alone and calls FlowHelper.start on the view model's settings
 * listener.
 */
package app.charging.ui2;

import app.action3.FlowHelper;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.flow3.ErrorResult;
import app.flow3.Result;
import app.flow3.SuccessResult;
import app.ui10.ClimateScreens;

public final class ResultStateCollector extends SuspendLambda implements Function2<Result, Continuation<? super Unit>, Object> {
    public Object L$0;
    public final TemperatureLabelViewModel this$0;

    public ResultStateCollector(TemperatureLabelViewModel temperatureLabelViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = temperatureLabelViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        ResultStateCollector resultStateCollector = new ResultStateCollector(this.this$0, continuation);
        resultStateCollector.L$0 = obj;
        return resultStateCollector;
    }

    @Override
    public final Object invoke(Result result, Continuation<? super Unit> continuation) {
        return ((ResultStateCollector) create(result, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Result result = (Result) this.L$0;
        if (result instanceof ErrorResult) {
            // Both getState() reads happen while the arguments are built, before setState, so they
            // see the same state.
            this.this$0.setState(this.this$0.getState().copy(ClimateScreens.toErrorState((ErrorResult) result, this.this$0.resourceProvider), this.this$0.getState().getGauge()));
        } else {
            if (!(result instanceof SuccessResult)) {
                // A Result that is neither ErrorResult nor SuccessResult throws here, so any new
                // Result subtype needs its own branch.
                throw new NoWhenBranchMatchedException();
            }
            FlowHelper.start(this.this$0.settings);
        }
        return Unit.INSTANCE;
    }
}
