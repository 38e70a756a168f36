/*
 * Coroutine body that, when run in a CoroutineScope, starts two child coroutines sharing the
 * captured payment option. One is paired with the subscription model and the other with the text
 * editor. create copies the captured values into a fresh instance bound to the scope, and invoke
 * runs it at once.
 */
package app.ui11;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import app.climate4.PaymentOptionType;

import textselection.TextEditor;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class InputCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver scope set by create; invokeSuspend casts it to CoroutineScope.
     */
    public Object scope;
    public final PaymentOptionType data;
    public final SubscriptionUiModel model;
    public final TextEditor editor;

    public InputCollector(PaymentOptionType paymentOptionType, SubscriptionUiModel subscriptionUiModel, TextEditor textEditor, Continuation continuation) {
        super(2, continuation);
        this.data = paymentOptionType;
        this.model = subscriptionUiModel;
        this.editor = textEditor;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InputCollector collector = new InputCollector(this.data, this.model, this.editor, continuation);
        collector.scope = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InputCollector collector = (InputCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded; invoke always returns Unit.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // UNDISPATCHED runs each child on the current thread until its first suspension. So the
        // StoppingReasonStatus child starts running before the SettingsViewModel child is
        // launched.
        CoroutineStart coroutineStart = CoroutineStart.UNDISPATCHED;
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, coroutineStart, new StoppingReasonStatus(this.data, this.model, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, coroutineStart, new SettingsViewModel(this.data, this.editor, null));
        return Unit.INSTANCE;
    }
}
