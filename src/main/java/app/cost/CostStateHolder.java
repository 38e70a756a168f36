package app.cost;

import app.bugreport.BugReportParams;
import app.feature.shake.ShakeListener;

/**
 * Holds the latest BugReportParams that the shake listener works with.
 */
public final class CostStateHolder implements ShakeListener {
    public BugReportParams state;
}
