/*
 * Suspend step that marks a DepartureTimersViewModel as loading. It takes a FlowCollector argument
 * but never reads it, since create drops it. It copies the current ScreenState with loading set to
 * true and refreshing set to false, keeping the error, licence, view mode, section and plan.
 */
package app.charging.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class LoadingStateUpdater extends SuspendLambda implements Function2<FlowCollector<?>, Continuation<? super Unit>, Object> {
    public final DepartureTimersViewModel this$0;

    public LoadingStateUpdater(DepartureTimersViewModel departureTimersViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = departureTimersViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new LoadingStateUpdater(this.this$0, continuation);
    }

    @Override
    public final Object invoke(FlowCollector<?> flowCollector, Continuation<? super Unit> continuation) {
        return ((LoadingStateUpdater) create(flowCollector, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DepartureTimersViewModel departureTimersViewModel = this.this$0;
        ScreenState current = departureTimersViewModel.getState();
        // Example: a state with loading false and refreshing true becomes loading true and
        // refreshing false. Every other field is carried over unchanged.
        departureTimersViewModel.setState(current.copy(current.getError(), current.getLicenseState(), current.getViewMode(), true, false, current.getSection(), current.getDeparturePlan()));
        return Unit.INSTANCE;
    }
}
