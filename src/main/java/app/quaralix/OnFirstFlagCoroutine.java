/*
 * Runs one conditional step as a Kotlin suspend lambda. If the feedback form state reports
 * getShowBottomSheet() as true, it starts LoadStateSuspend on the captured scope with the
 * ModifierChain and then calls onDone; otherwise it does nothing. The body never suspends: invoke
 * builds a fresh copy through create and runs invokeSuspend on it straight away, returning Unit.
 */
package app.quaralix;

import app.feedback.FeedbackFormState;

import app.result.Outcome;

import app.privorio.detail.ModifierChain;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import scopes.Callback2;

public final class OnFirstFlagCoroutine extends SuspendLambda implements Function2 {
    public final FeedbackFormState state;
    public final CoroutineScope scope;
    public final Function0 onDone;
    public final ModifierChain snackbarState;

    /**
     * The scope parameter is typed Callback2, which is why create can safely cast the field back
     * to Callback2 when it copies this lambda.
     */
    public OnFirstFlagCoroutine(FeedbackFormState feedbackFormState, Callback2 callback2, Function0 function0, ModifierChain modifierChain, Continuation continuation) {
        super(2, continuation);
        this.state = feedbackFormState;
        this.scope = callback2;
        this.onDone = function0;
        this.snackbarState = modifierChain;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance that shares the same state, scope, callback and
        // ModifierChain but has its own continuation.
        return new OnFirstFlagCoroutine(this.state, (Callback2) this.scope, this.onDone, this.snackbarState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The copy, not this instance, runs the body; Unit is passed as the resume value, so
        // throwOnFailure finds no failure.
        OnFirstFlagCoroutine onFirstFlagCoroutine = (OnFirstFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        onFirstFlagCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine resumes with a failure result, the exception is rethrown here before
        // any state is read.
        Outcome.throwOnFailure(obj);
        if (this.state.getShowBottomSheet()) {
            LoadStateSuspend loadStateSuspend = new LoadStateSuspend(this.snackbarState, null);
            // The new coroutine is handed to the scope and onDone is invoked as soon as this call
            // returns, without any wait inside this body for LoadStateSuspend to do its work.
            CoroutineLauncher.launch(this.scope, null, null, loadStateSuspend, 3);
            this.onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
