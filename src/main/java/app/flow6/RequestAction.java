package app.flow6;

import app.action3.FlowHelper;
import app.action3.Producer;
import app.screens2.EnrollmentScreenKt;
import app.vehicle.config.ConfigBlock;

/**
 * Maps each item of the source flow through a config block.
 */
public final class RequestAction implements Producer {
    public final SourceLoadAction source;

    public RequestAction(SourceLoadAction sourceLoadAction) {
        this.source = sourceLoadAction;
    }

    @Override
    public final Object invoke() {
        // The flow is taken from the source producer on every call.
        return EnrollmentScreenKt.mapItems(FlowHelper.get(this.source), new ConfigBlock(21));
    }
}
