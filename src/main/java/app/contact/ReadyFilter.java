/*
 * Suspending two-argument predicate that answers whether a PlaybackState is Ready. invoke builds a
 * fresh copy bound to the incoming state through create and runs its body at once. Each call
 * therefore works on its own instance and never suspends.
 */
package app.contact;

import app.media.playback.PlaybackState;
import app.result.Outcome;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReadyFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    public ReadyFilter(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object state, Continuation continuation) {
        ReadyFilter filter = new ReadyFilter(2, continuation);
        filter.state = state;
        return filter;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        return ((ReadyFilter) create((PlaybackState) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PlaybackState state = (PlaybackState) this.state;
        // A failed resume value is rethrown before the comparison is made.
        Outcome.throwOnFailure(result);
        return state == PlaybackState.Ready;
    }
}
