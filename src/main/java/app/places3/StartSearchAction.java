/*
 * Restarts the favourites load for a FavouritePlacesViewModel. Its body cancels the job held in
 * searchJob, if any, then launches a new FavouritesLoadJob in the view model's scope and stores it
 * back in searchJob. create ignores the scope it is given, so the new job belongs to the view
 * model rather than the caller's coroutine and outlives this step.
 */
package app.places3;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class StartSearchAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FavouritePlacesViewModel this$0;

    public StartSearchAction(FavouritePlacesViewModel favouritePlacesViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = favouritePlacesViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartSearchAction(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StartSearchAction startSearchAction = (StartSearchAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        startSearchAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FavouritePlacesViewModel favouritePlacesViewModel = this.this$0;
        Job job = favouritePlacesViewModel.searchJob;
        if (job != null) {
            // Cancellation is cooperative and cancel does not wait, so the old job may still be
            // finishing while the new one starts.
            job.cancel(null);
        }
        // Keeping the new job in searchJob is what lets the next run cancel it.
        favouritePlacesViewModel.searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(favouritePlacesViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavouritesLoadJob(favouritePlacesViewModel, null));
        return Unit.INSTANCE;
    }
}
