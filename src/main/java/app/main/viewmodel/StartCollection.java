/*
 * A two-argument suspend block that MainViewModel's constructor passes to runAction. Run with a
 * CoroutineScope, it launches a SubscriptionsCollector for the view model in that scope and
 * returns Unit at once, without waiting for the collector. create copies the view model into a new
 * instance that keeps the scope, and invoke runs that instance with Unit.
 */
package app.main.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class StartCollection extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel model;
    public Object scope;

    public StartCollection(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartCollection startCollection = new StartCollection(this.model, continuation);
        startCollection.scope = obj;
        return startCollection;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartCollection) create((CoroutineScope) obj, (Continuation<Object>) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure, before the scope is read.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        MainViewModel mainViewModel = this.model;

        // Subscriptions are collected in the scope runAction hands in.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SubscriptionsCollector(mainViewModel, null));
        // Returns before the collector runs. The child inherits the given scope's context, which
        // EmptyCoroutineContext leaves unchanged, and is cancelled with that scope.
        return Unit.INSTANCE;
    }
}
