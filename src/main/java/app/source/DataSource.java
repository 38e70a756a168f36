package app.source;

import app.cancellation.CancelHolder;
import kotlinx.coroutines.Job;

/**
 * Holds the current items that ContentSupplier hands out on each call.
 */
public class DataSource implements CancelHolder {
    public volatile Object items;

    /** The warnings RequestHandler enqueues for the screen to show, each with the callback that answers its caller. */
    public final WarningQueue queue = new WarningQueue();

    /** The job the callers waiting on [queue] run under; MappingLambda's kind 3 cancels it when one stops waiting. */
    @Override
    public Job getJob() {
        return queue.getJob();
    }
}
