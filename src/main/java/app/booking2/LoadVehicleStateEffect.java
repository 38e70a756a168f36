/*
 * Suspend lambda launched by ServiceBookingViewModel2 to fill its booking history. It reads the
 * latest Result from the view model's bookingStore and writes either a list of UI models or an
 * error state into BookingHistoryState. A SuccessResult is mapped with toUiModels using the view
 * model's resources and repository. An ErrorResult becomes an error through
 * ClimateScreens.toErrorState. Any other Result type throws IllegalStateError.
 */
package app.booking2;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import java.util.List;

import kotlin.coroutines.Continuation;

import app.action3.FlowHelper;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.IllegalStateError;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Outcome;
import app.resources.StringResource;
import app.ui10.ClimateScreens;
import app.ui9.ScreenEffectsKt;
import app.flow3.ErrorResult;
import app.flow3.Result;
import app.flow3.SuccessResult;

public final class LoadVehicleStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ServiceBookingViewModel2 viewModel;

    public LoadVehicleStateEffect(ServiceBookingViewModel2 serviceBookingViewModel2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = serviceBookingViewModel2;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadVehicleStateEffect(this.viewModel, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invoke(Object obj, Object obj2) {
        final Object value = ((LoadVehicleStateEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return value;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        BookingHistoryState copy;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        // Only the latest value is read, once; later results from bookingStore are not shown
        // unless this effect runs again.
        Result result = (Result) FlowHelper.latest(this.viewModel.bookingStore);
        boolean z = result instanceof SuccessResult;
        StringResource stringResource = this.viewModel.resources;
        if (z) {
            BookingHistoryState bookingHistoryState = (BookingHistoryState) this.viewModel.getState();
            List list = ScreenEffectsKt.toUiModels((List) ((SuccessResult) result).value, stringResource, this.viewModel.repository);
            // A null mapping falls back to an empty list, so a successful load always writes a
            // non-null history.
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            // On success the list is supplied and the error argument is left null.
            copy = BookingHistoryState.copy(bookingHistoryState, null, list, 1);
        } else {
            // Results are handled only as success or error. Any other subtype reaches this throw.
            if (!(result instanceof ErrorResult)) {
                throw new IllegalStateError();
            }
            // On failure the error state built from the view model's string resources is supplied,
            // and the list argument is null.
            copy = BookingHistoryState.copy((BookingHistoryState) this.viewModel.getState(), ClimateScreens.toErrorState((ErrorResult) result, stringResource), null, 2);
        }
        // A single setState serves both branches, so the state changes exactly once per run.
        this.viewModel.setState(copy);
        return Unit.INSTANCE;
    }
}
