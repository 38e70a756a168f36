/*
 * Coroutine body that flips the expanded flag of its owner's ChallengesUiState. create builds a
 * fresh copy bound to a new continuation, and invoke runs that copy's body at once and returns
 * Unit. The body copies the current state with expanded negated.
 */
package app.account;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.result.Outcome;

public final class BadgeRefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ChallengesViewModel2 owner;

    public BadgeRefreshAction(final ChallengesViewModel2 owner, final Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new BadgeRefreshAction(owner, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        // The fresh copy runs the body rather than this instance, so one BadgeRefreshAction can
        // back several starts.
        final BadgeRefreshAction action = (BadgeRefreshAction) create((CoroutineScope) scope, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(result);
        final BadgeRefreshAction challenges = this;
        final ChallengesViewModel2 debugger = challenges.owner;
        // expanded is read from the current state when the body runs, so each run toggles it and
        // two runs bring it back.
        debugger.setState(ChallengesUiState.copy((ChallengesUiState) debugger.getState(),
                0, false, false, false, false,
                !((ChallengesUiState) debugger.getState()).expanded,
                false, null, null, null, false,
                2015));
        return Unit.INSTANCE;
    }

}
