/*
 * Producer that discards the stored bug-report draft by setting the CostStateHolder state reached
 * through target to null, then returns Unit.
 */
package app.feature.shake;

import kotlin.Unit;

import app.action3.Producer;
import app.bugreport.BugReportParams;
import app.cost.CostStateHolder;

public final class DraftClearer implements Producer {

    /**
     * This holder is the same slot that DraftMapCollector fills and ClearDraftAction empties, both
     * reaching it through this field.
     */
    public final ShakeListener target;

    public DraftClearer(ShakeListener stateSource) {
        this.target = stateSource;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Clears the BugReportParams draft stored in the holder.
        BugReportParams input = null;
        ((CostStateHolder) this.target).state = input;
        return unit;
    }
}
