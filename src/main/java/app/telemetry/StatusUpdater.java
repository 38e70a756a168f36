/*
 * Reports use-case events on a background coroutine. map, onResult and invoke all route into
 * dispatch, which wraps the event in a UseCaseEventReporter and launches its report on the default
 * scope. Callers therefore return before the report runs. The reporter receives this instance
 * along with the repository, listener, event source and scope fields it holds.
 */
package app.telemetry;

import app.account2.UserProfileFetcher;
import app.action3.Producer;
import app.base.UseCaseEvent;
import app.dispatch3.DefaultScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;

public final class StatusUpdater implements Producer {
    public final BraveLinViewModel repository;
    public final Listener listener;
    public final EventData source;
    public final UserProfileFetcher scope;
    public StatusUpdater(BraveLinViewModel repository, Listener listener, EventData source, UserProfileFetcher scope) {
        this.repository = repository;
        this.listener = listener;
        this.source = source;
        this.scope = scope;
    }
    /** The use-case event reported under the name the climate commands' failure reports use (ServiceEventEmitter). */
    public final void map(UseCaseEvent input) {
        dispatch(input);
    }

    /** The use-case event reported under the name the lock use case's result callback uses. */
    public final void onResult(UseCaseEvent input) {
        dispatch(input);
    }

    public final void dispatch(UseCaseEvent input) {
        // A new reporter for each event, so events dispatched close together never share one.
        UseCaseEventReporter body = new UseCaseEventReporter(this, input);
        // CoroutineStart.DEFAULT schedules the body straight away; the Job that launch returns is
        // not kept, so nothing here waits for, cancels or observes a failed report.
        BuildersKt.launch(DefaultScope.instance, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> body.report(completion));
    }
    @Override public final Object invoke() {
        Unit value = Unit.INSTANCE;
        dispatch((UseCaseEvent) (Object) value);
        return value;
    }
}
