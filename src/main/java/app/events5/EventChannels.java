package app.events5;

import app.collect.ConsentHeader;
import app.collect.FlowUtils;
import app.collect.ReadOnlyFlowWrapper;
import app.map5.NetworkConfig;

public final class EventChannels implements NetworkConfig {
    /**
     * Shared flow built with arguments 0, 1, null and 5, passed as they stand.
     */
    public final ConsentHeader commandFlow = FlowUtils.createShared(0, 1, null, 5);

    /**
     * Read-only view over commandFlow, so holders of it cannot emit commands.
     */
    public final ReadOnlyFlowWrapper commandQueue = new ReadOnlyFlowWrapper(commandFlow);

    public final ConsentHeader resultFlow = FlowUtils.createShared(0, 1, null, 5);
}
