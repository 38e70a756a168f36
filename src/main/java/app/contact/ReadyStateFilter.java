/*
 * Checks a PlaybackState against PlaybackState.Ready as a suspending two-argument function, with
 * the state as the first argument and the continuation as the second.
 */
package app.contact;

import app.media.playback.PlaybackState;
import app.result.Outcome;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReadyStateFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public /* synthetic */ Object state;

    public ReadyStateFilter(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReadyStateFilter readyStateFilter = new ReadyStateFilter(2, continuation);
        readyStateFilter.state = obj;
        return readyStateFilter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create copies the state into a new instance, so this receiver's own state field is left
        // untouched. The Boolean result comes back boxed.
        return ((ReadyStateFilter) create((PlaybackState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PlaybackState playbackState = (PlaybackState) this.state;
        // Rethrows if resumed with a failure. Otherwise any non-Ready state, null included, yields
        // false.
        Outcome.throwOnFailure(obj);
        return playbackState == PlaybackState.Ready;
    }
}
