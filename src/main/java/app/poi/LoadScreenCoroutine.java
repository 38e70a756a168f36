/*
 * Suspend lambda, run with a CoroutineScope, that starts loading a POI details screen. It passes a
 * LabelProvider of kind 1 to StateUpdater.update on that scope. It then launches
 * DetailCollectCoroutine in the repository's viewModelScope and returns. There is no suspension
 * point, so invokeSuspend finishes in a single pass.
 */
package app.poi;

import kotlinx.coroutines.BuildersKt;

import app.ui9.StateUpdater;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadScreenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final PoiDetailsRepository owner;

    public LoadScreenCoroutine(PoiDetailsRepository poiDetailsRepository, Continuation continuation) {
        super(2, continuation);
        this.owner = poiDetailsRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadScreenCoroutine loadScreenCoroutine = new LoadScreenCoroutine(this.owner, continuation);
        // The scope given to create is kept in L$0, where invokeSuspend casts it back to
        // CoroutineScope. Running invokeSuspend on an instance that did not come from create would
        // pass null to StateUpdater.update.
        loadScreenCoroutine.L$0 = obj;
        return loadScreenCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every invoke builds a new instance through create, so one run's scope is never carried
        // into another. The value invokeSuspend returns is dropped and Unit is returned.
        LoadScreenCoroutine loadScreenCoroutine = (LoadScreenCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadScreenCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumption value is a failed Result; the Unit supplied by invoke passes
        // through.
        ResultKt.throwOnFailure(obj);
        PoiDetailsRepository poiDetailsRepository = this.owner;
        StateUpdater.update((CoroutineScope) this.L$0, new LabelProvider(poiDetailsRepository, 1));
        // The launched coroutine belongs to the repository's viewModelScope, not to the scope
        // received here. It therefore outlives this lambda and is cancelled when that view model
        // is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(poiDetailsRepository), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DetailCollectCoroutine(poiDetailsRepository, null));
        return Unit.INSTANCE;
    }
}
