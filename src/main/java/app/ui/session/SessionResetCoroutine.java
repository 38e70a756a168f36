/*
 * A two-argument suspend lambda that sets isRefreshing in the session view model's FilterState.
 * invoke builds a fresh instance through create and runs its body at once with Unit; the body
 * never suspends, so invoke returns Unit directly.
 */
package app.ui.session;

import app.collect.FlowCollector;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import app.state5.BaseViewModel;
import kotlin.coroutines.Continuation;

public final class SessionResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionViewModel owner;

    public SessionResetCoroutine(SessionViewModel sessionViewModel,
            Continuation continuation) {
        super(2, continuation);
        this.owner = sessionViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance, and the owner is the only thing runs share.
        return new SessionResetCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SessionResetCoroutine sessionResetCoroutine = (SessionResetCoroutine) create((FlowCollector) obj,
                (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sessionResetCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        BaseViewModel baseViewModel = this.owner;
        // The state is read and written back in one step; the cast needs the view model's state to
        // be a FilterState.
        FilterState filterState = (FilterState) baseViewModel.getState();
        // Only the third flag (isRefreshing) changes, to true; the other fields are copied
        // as they are.
        baseViewModel.setState(filterState.copy(filterState.getError(), filterState.isLoading(), true, filterState.isDataUnavailable(), filterState.getTodos(), filterState.getOpenedTodoItems()));
        return Unit.INSTANCE;
    }
}
