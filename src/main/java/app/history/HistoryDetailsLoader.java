/*
 * Builds the message screen's state from the SessionHeaderGetter's latest Message and stores it on
 * the HistoryViewModel, whose constructor starts this lambda. The result is always a new
 * MessageScreenState: with a message it holds a MessageState, and otherwise it holds null.
 */
package app.history;

import app.action3.FlowHelper;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.exception.Message;
import app.exception.MessageButton;
import app.functions.Function2;
import kotlin.Unit;
import app.messages.SessionHeaderGetter;
import app.result.Outcome;
import app.ui10.InvoiceScreenKt;

import kotlin.coroutines.Continuation;

public final class HistoryDetailsLoader extends SuspendLambda implements Function2 {
    public final HistoryViewModel viewModel;
    public final SessionHeaderGetter request;

    public HistoryDetailsLoader(HistoryViewModel historyViewModel, SessionHeaderGetter sessionHeaderGetter, Continuation continuation) {
        super(2, continuation);
        this.viewModel = historyViewModel;
        this.request = sessionHeaderGetter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create ignores the scope argument and copies the view model and the getter into a fresh
        // instance.
        return new HistoryDetailsLoader(this.viewModel, this.request, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HistoryDetailsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        HistoryViewModel historyViewModel = this.viewModel;
        // The current state is read only so that getClass below throws NullPointerException if it
        // is missing. Its contents are not reused.
        MessageScreenState messageScreenState = (MessageScreenState) historyViewModel.getState();
        Message message2 = (Message) FlowHelper.latestValue(this.request);
        MessageState messageState = null;
        // With no message yet, messageState stays null, giving the same empty state the view
        // model's constructor starts with.
        if (message2 != null) {
            // The send date is stored as text, formatted by InvoiceScreenKt.formatDateTimeMedium.
            String formatDateTimeMedium = InvoiceScreenKt.formatDateTimeMedium(message2.sendDate);
            MessageButton messageButton = message2.primaryButton;
            MessageButtonState primaryButtonState = null;
            if (messageButton != null) {
                String s = messageButton.action;
                String s2 = messageButton.label;
                // MessageButtonState takes the label first and the action second, the reverse of
                // the order they are read in. A missing button leaves its state null.
                primaryButtonState = new MessageButtonState(s2, s);
            }
            MessageButton messageButton2 = message2.secondaryButton;
            MessageButtonState secondaryButtonState = null;
            if (messageButton2 != null) {
                String s3 = messageButton2.action;
                String s4 = messageButton2.label;
                secondaryButtonState = new MessageButtonState(s4, s3);
            }
            String imageUrl = message2.imageUrl;
            String str = message2.title;
            String str2 = message2.body;
            messageState = new MessageState(str, str2, formatDateTimeMedium, imageUrl, primaryButtonState, secondaryButtonState);
        }
        messageScreenState.getClass();
        historyViewModel.setState(new MessageScreenState(messageState));
        return Unit.INSTANCE;
    }
}
