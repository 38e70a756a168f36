/*
 * Mirrors the show-sheet coroutine for the hide case. When getHideBottomSheet() on the feedback
 * form state is true, it launches RefreshStateSuspend on the captured scope with the ModifierChain
 * and then calls onDone; when it is false, nothing happens. invoke copies the lambda through
 * create and runs invokeSuspend synchronously, and the body has no suspension point, so Unit
 * always comes back.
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

public final class OnSecondFlagCoroutine extends SuspendLambda implements Function2 {
    public final FeedbackFormState state;
    public final CoroutineScope scope;
    public final Function0 onDone;
    public final ModifierChain snackbarState;

    /**
     * The scope must be a Callback2, which keeps the cast in create valid for every copy.
     */
    public OnSecondFlagCoroutine(FeedbackFormState feedbackFormState, Callback2 callback2, Function0 function0, ModifierChain modifierChain, Continuation continuation) {
        super(2, continuation);
        this.state = feedbackFormState;
        this.scope = callback2;
        this.onDone = function0;
        this.snackbarState = modifierChain;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy shares every captured reference and differs only in its continuation.
        return new OnSecondFlagCoroutine(this.state, (Callback2) this.scope, this.onDone, this.snackbarState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs on the fresh copy with Unit as the resume value.
        OnSecondFlagCoroutine onSecondFlagCoroutine = (OnSecondFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        onSecondFlagCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed as the resume value is rethrown before the hide flag is checked.
        Outcome.throwOnFailure(obj);
        if (this.state.getHideBottomSheet()) {
            RefreshStateSuspend refreshStateSuspend = new RefreshStateSuspend(this.snackbarState, null);
            // onDone runs right after launch returns; nothing in this body waits for
            // RefreshStateSuspend to do its work.
            CoroutineLauncher.launch(this.scope, null, null, refreshStateSuspend, 3);
            this.onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
