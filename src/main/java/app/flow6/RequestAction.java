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
        // Its values are the selected car's load results, whose car the config block maps to its capabilities within
        // them (StateCollector's capability steps take the results); no selected car (null) goes to the block as before.
        return EnrollmentScreenKt.mapItems(FlowHelper.get(this.source), item -> item instanceof app.flow3.Result
            ? EnrollmentScreenKt.mapResult((app.flow3.Result) item, new ConfigBlock(21)) : new ConfigBlock(21).invoke(item));
    }
}
