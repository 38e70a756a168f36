package app.compose3;

import kotlinx.coroutines.CoroutineScope;
import app.di33.ReportStatusJob;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Id 0 wraps the scope in a holder; any other id launches a status report job and returns Unit.
 */
public final class LazyFactory implements Function0 {
    public final int id;
    public final CoroutineScope scope;

    public LazyFactory(CoroutineScope coroutineScope, int i) {
        this.id = i;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // The scope must be a U2.a_2 for id 0, or the cast fails.
                return new ScopeHolder((U2.a_2) this.scope);
            default:
                ReportStatusJob reportStatusJob = new ReportStatusJob(2, null);
                Bu.G_2.D(this.scope, null, null, reportStatusJob, 3);
                return Unit.INSTANCE;
        }
    }
}
