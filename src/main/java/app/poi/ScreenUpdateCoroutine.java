/*
 * Suspend lambda with a FlowCollector receiver that replaces the repository's view state. The new
 * state is the current PoiViewState with its POI part replaced by a copy of the captured
 * DetailState2. It emits nothing to the collector and never suspends.
 */
package app.poi;

import app.state5.BaseViewModel;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

public final class ScreenUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PoiDetailsRepository owner;
    public final DetailState2 options;

    public ScreenUpdateCoroutine(PoiDetailsRepository poiDetailsRepository, DetailState2 detailState2, Continuation continuation) {
        super(2, continuation);
        this.owner = poiDetailsRepository;
        this.options = detailState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScreenUpdateCoroutine(this.owner, this.options, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The collector is only cast and then ignored, since create builds from owner and options
        // alone. invoke drops invokeSuspend's result and returns Unit.
        ScreenUpdateCoroutine screenUpdateCoroutine = (ScreenUpdateCoroutine) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        screenUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BaseViewModel baseViewModel = this.owner;
        // getState must return a PoiViewState or the cast throws. The read and the setState write
        // run with no suspension between them. The copy is made with false, false and 255, the
        // same arguments on every run.
        baseViewModel.setState(PoiViewState.withPoi((PoiViewState) baseViewModel.getState(), DetailState2.copy(this.options, false, false, 255)));
        return Unit.INSTANCE;
    }
}
