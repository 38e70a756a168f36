/*
 * A suspending block that turns each received PlaceCategory into a new PaidParkingState on its
 * view model. The flag is true only when the category is PaidParking; any other category, or null,
 * gives false. It never suspends and always returns Unit.
 */
package app.parking3;

import app.places2.PlaceCategory;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ParkingStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object category;
    public final PaidParkingViewModel viewModel;

    public ParkingStateUpdater(PaidParkingViewModel paidParkingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = paidParkingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ParkingStateUpdater parkingStateUpdater = new ParkingStateUpdater(this.viewModel, continuation);
        // The incoming argument is kept in category on the new copy, so each run works on the
        // value it was invoked with.
        parkingStateUpdater.category = obj;
        return parkingStateUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ParkingStateUpdater create = (ParkingStateUpdater) create((PlaceCategory) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        // The result of invokeSuspend is dropped, and exceptions from the state update propagate
        // to the caller.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PlaceCategory placeCategory = (PlaceCategory) this.category;
        PaidParkingViewModel paidParkingViewModel = this.viewModel;
        // The current state is read only to be null-checked by getClass. The replacement is built
        // from the category alone.
        PaidParkingState paidParkingState = (PaidParkingState) paidParkingViewModel.getState();
        boolean z = false;
        if (placeCategory == PlaceCategory.PaidParking) {
            z = true;
        }
        paidParkingState.getClass();
        // A new state object is made every time, even when the flag is unchanged.
        paidParkingViewModel.setState(new PaidParkingState(z));
        return Unit.INSTANCE;
    }
}
