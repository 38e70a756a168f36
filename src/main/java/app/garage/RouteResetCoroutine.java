package app.garage;

import androidx.lifecycle.ViewModelKt;

import app.action3.FlowHelper;
import app.flow3.Result;
import app.flow3.SuccessResult;
import app.vehicle.delivery.Vin;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs once inside the view model's scope and starts the vehicle-card collection only when a
 * Result is present.
 */
public final class RouteResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GuestViewModel viewModel;

    public RouteResetCoroutine(GuestViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new RouteResetCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((RouteResetCoroutine)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        GuestViewModel guestViewModel = this.viewModel;
        // A null result means nothing is resolved yet; the state is left unchanged and nothing is
        // started.
        Result result = (Result) FlowHelper.resolve(guestViewModel.getAnalytics());
        if (result != null) {
            // Mask 57343 is 0xDFFF, so every field except bit 13 keeps its current value; only
            // that one flag is set to true.
            guestViewModel.setState(GarageState.copy$default((GarageState) guestViewModel.getState(), null, false, false, false, false, false, false, false, null, null, false, false, false, true, false, null, 57343));
            SuccessResult successResult;
            if (result instanceof SuccessResult) {
                successResult = (SuccessResult) result;
            } else {
                successResult = null;
            }
            Vin vin;
            String vinValue;
            // The vin stays null for any non-success result or a success with no Vin, and the card
            // collection is still started with that null.
            if (successResult != null && (vin = (Vin) successResult.value) != null) {
                vinValue = vin.value;
            } else {
                vinValue = null;
            }
            Bu.G_2.D(ViewModelKt.getViewModelScope(guestViewModel), null, null, new CollectVehicleCardsCoroutine(guestViewModel, vinValue, null), 3);
            // The session timer starts after the card collection is launched, not after it
            // finishes.
            guestViewModel.getSessionTimer().start(null);
        }
        return Unit.INSTANCE;
    }
}
