/*
 * Coroutine body that turns on one visibility flag in a DateTimeSelectionViewModel's state. It
 * picks the third flag when the date is required and the fourth otherwise. It runs to completion
 * without suspending and writes the new state back with setState.
 */
package app.contact;

import app.result.Outcome;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.state5.BaseViewModel;

public final class ToggleVisibilityAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DateTimeSelectionViewModel viewModel;

    public ToggleVisibilityAction(DateTimeSelectionViewModel dateTimeSelectionViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = dateTimeSelectionViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleVisibilityAction(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance runs for each call and the scope argument is not used. Unit is returned
        // because the body never suspends.
        ToggleVisibilityAction action = (ToggleVisibilityAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        BaseViewModel model = this.viewModel;
        DateTimeState currentState = (DateTimeState) model.getState();
        if (currentState.getRequiresDate()) {
            // Mask 123 is 1111011, so only the third field is set, to true, and the fourth keeps
            // its current value.
            currentState = DateTimeState.copy(currentState, false, false, true, false,
                    null, null, null, 123);
        } else {
            // Mask 119 is 1110111, so only the fourth field becomes true and the third is kept as
            // it was.
            currentState = DateTimeState.copy(currentState, false, false, false, true,
                    null, null, null, 119);
        }
        model.setState(currentState);
        return Unit.INSTANCE;
    }
}
