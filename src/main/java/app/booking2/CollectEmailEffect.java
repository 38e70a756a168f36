/*
 * Suspend lambda run inside a coroutine scope for a BookingViewModel. create keeps the scope in
 * result. invokeSuspend first applies a StateUpdater update built from
 * ServiceLinkFactory(viewModel, 11), then launches LoadAppointmentsCoroutine in the view model's
 * viewModelScope. The launch returns at once, so this lambda completes without waiting for the
 * appointment load.
 */
package app.booking2;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Outcome;
import app.ui9.StateUpdater;

public final class CollectEmailEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final BookingViewModel viewModel;

    public CollectEmailEffect(BookingViewModel bookingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = bookingViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        final CollectEmailEffect create = new CollectEmailEffect(this.viewModel, continuation);
        // invoke passes the scope only through create, so it is kept here; invokeSuspend later
        // casts result back to CoroutineScope.
        create.result = obj;
        return create;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invoke(Object obj, Object obj2) {
        final Object value = ((CollectEmailEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return value;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        // This update is applied before the appointment load is launched below, so it is in place
        // when loading starts.
        StateUpdater.update((CoroutineScope) this.result, new ServiceLinkFactory(this.viewModel, 11));
        BookingViewModel bookingViewModel = this.viewModel;
        bookingViewModel.getClass();
        // Uses viewModelScope rather than the received scope, so the load is cancelled when the
        // view model is cleared. EmptyCoroutineContext adds no context, and DEFAULT schedules the
        // coroutine immediately.
        BuildersKt.launch(ViewModelKt.getViewModelScope(bookingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAppointmentsCoroutine(bookingViewModel, null));
        return Unit.INSTANCE;
    }
}
