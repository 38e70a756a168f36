/*
 * Reacts to each ViewMode emission for the vehicle health view model. The value is written into
 * ScreenState, and when it is Active a ViewModelCollector is launched in the scope given at
 * construction. invoke builds a fresh instance holding the emitted value and runs its body
 * straight away, and that body finishes without suspending.
 */
package app.vehicle.health;

import kotlin.Unit;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import app.settings8.ViewMode;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;


public final class ActiveStateCollector
        extends SuspendLambda
        implements Function2 {

    public Object value;
    public final VehicleHealthViewModel viewModel;
    public final CoroutineScope scope;

    public ActiveStateCollector(VehicleHealthViewModel viewModel, CoroutineScope scope, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ActiveStateCollector activeStateCollector = new ActiveStateCollector(this.viewModel, this.scope, continuation);
        // The emitted ViewMode travels in this field, since invokeSuspend receives only the Unit
        // result.
        activeStateCollector.value = obj;
        return activeStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActiveStateCollector activeStateCollector = (ActiveStateCollector)
                create((ViewMode) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        activeStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        ViewMode viewMode = (ViewMode) this.value;
        VehicleHealthViewModel viewModel = this.viewModel;
        // Mask 13 applies only the second argument, the ViewMode, and keeps the other three
        // ScreenState values.
        viewModel.setState(ScreenState.copy$default((ScreenState) viewModel.getState(), false, viewMode, false, null, 13));
        // Every Active emission launches another collector; other modes launch nothing.
        if (viewMode == ViewMode.Active) {
            ViewModelCollector collector = new ViewModelCollector(viewModel, null);
            CoroutineLauncher.launch(this.scope, null, null, collector, 3);
        }
        return Unit.INSTANCE;
    }
}
