/*
 * Resets a WelviViaViewModel's sessionsState to a fresh ViewModelState when run as a coroutine
 * body. The new state holds a LoadingContentState over Unit, a GarviViaOverviewUiState built with
 * a null first argument, false, an empty list and the captured forceReload flag, and
 * CustomDriveAvailability.INSTANCE. The body never suspends: invoke builds a fresh copy through
 * create and runs invokeSuspend to completion, returning Unit.
 */
package app.chargehistory;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ui.loadingcontent.LoadingContentState;

public final class StateLoadStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WelviViaViewModel stateHolder;
    public final boolean forceReload;

    public StateLoadStarter(WelviViaViewModel welviViaViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.stateHolder = welviViaViewModel;
        this.forceReload = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; only the view model, the flag and the new continuation
        // are copied.
        return new StateLoadStarter(this.stateHolder, this.forceReload, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateLoadStarter starter = (StateLoadStarter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        starter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure, so a failed start never touches the
        // state.
        kotlin.ResultKt.throwOnFailure(obj);
        S0_2 sessionsState = this.stateHolder.sessionsState;
        Object value;
        Unit unit;
        LoadingContentState loadingContentState;
        GarviViaOverviewUiState overviewUiState;
        CustomDriveAvailability availability;
        // Replace the state atomically, retrying until no other update intervened
        do {
            value = sessionsState.getValue();
            ViewModelState welviViaState = (ViewModelState) value;
            Object empty = ViewModelState.EMPTY;
            unit = Unit.INSTANCE;
            loadingContentState = new LoadingContentState(unit);
            java.util.List emptyList = kotlin.collections.CollectionsKt.emptyList();
            boolean forceReload = this.forceReload;
            overviewUiState = new GarviViaOverviewUiState(null, false, emptyList, forceReload, "");
            availability = CustomDriveAvailability.INSTANCE;
        } while (!sessionsState.j(value, new ViewModelState(loadingContentState, overviewUiState, availability)));
        return unit;
    }
}
