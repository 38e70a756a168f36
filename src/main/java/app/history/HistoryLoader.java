/*
 * Reads the latest list from the MessagesViewModel's subsectionProvider once and reports it
 * through onMessagesResult as a SuccessResult. It never suspends.
 */
package app.history;

import app.action3.FlowHelper;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.functions.Function2;
import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.result.Outcome;
import app.flow3.SuccessResult;

public final class HistoryLoader extends SuspendLambda implements Function2 {
    public final MessagesViewModel viewModel;

    public HistoryLoader(MessagesViewModel messagesViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = messagesViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create drops the scope argument and keeps only the view model.
        return new HistoryLoader(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HistoryLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Outcome.throwOnFailure(obj);
        MessagesViewModel messagesViewModel = this.viewModel;
        List list = (List) FlowHelper.latestValue(messagesViewModel.subsectionProvider);
        // An empty list reports nothing and leaves the view model's result as it was. A null list
        // throws NullPointerException here.
        if (!list.isEmpty()) {
            MessagesViewModel.onMessagesResult(messagesViewModel, new SuccessResult(list));
        }
        return Unit.INSTANCE;
    }
}
