/*
 * Takes the BugReportParams draft out of a holder: reads it from source, nulls it in the
 * DraftClearer's target, and returns what was read.
 */
package app.feature.shake;

import app.action3.Producer;
import app.bugreport.BugReportParams;
import app.cost.CostStateHolder;

public final class ClearDraftAction implements Producer {

    public final DraftClearer state;

    public final ShakeListener source;

    public ClearDraftAction(DraftClearer draftClearer, ShakeListener stateSource) {
        this.state = draftClearer;
        this.source = stateSource;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        // The read comes before the clear; if source and the clearer's target are one holder, the
        // reverse order would return null.
        BugReportParams input = ((CostStateHolder) this.source).state;
        ((CostStateHolder) this.state.target).state = null;
        return input;
    }
}
