/*
 * Suspend lambda that, when run, returns whatever FlowHelper.resolve gives for the stored
 * FlagGetter. The scope passed to invoke is only cast and is never kept.
 */
package app.poi;

import app.action3.FlowHelper;

import app.route.importer.FlagGetter;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ProfileFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FlagGetter source;

    public ProfileFlowCollector(FlagGetter flagGetter, Continuation continuation) {
        super(2, continuation);
        this.source = flagGetter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored, so each new instance carries only the FlagGetter and the
        // continuation.
        return new ProfileFlowCollector(this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the lambdas that return Unit, this hands invokeSuspend's value straight back, so
        // the caller receives the resolved result. A non-CoroutineScope first argument fails the
        // cast.
        return ((ProfileFlowCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return FlowHelper.resolve(this.source);
    }
}
