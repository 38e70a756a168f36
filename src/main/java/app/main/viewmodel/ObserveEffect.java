/*
 * A two-argument suspend block for MainViewModel. Given a CoroutineScope, it builds a
 * MessageSupplier around the view model and registers it on that scope through
 * StateUpdater.observe. It then returns Unit without suspending. create stores the scope on a
 * fresh copy, and invoke runs that copy with Unit.
 */
package app.main.viewmodel;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.action3.FlowHelper;

import app.battery.MessageSupplier;

import kotlinx.coroutines.CoroutineScope;

import app.ui9.StateUpdater;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class ObserveEffect extends SuspendLambda implements Function2 {
    public final MainViewModel model;
    public Object scope;

    public ObserveEffect(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ObserveEffect observeEffect = new ObserveEffect(this.model, continuation);
        observeEffect.scope = obj;
        return observeEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws.
        return ((ObserveEffect) create((CoroutineScope) obj, (Continuation<Object>) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed value before the scope is read.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        MainViewModel mainViewModel = this.model;

        MessageSupplier messageSupplier = new MessageSupplier(mainViewModel, 22);
        StateUpdater.observe(coroutineScope, messageSupplier);

        FlowHelper.toFlow(mainViewModel.controller);

        return Unit.INSTANCE;
    }
}
