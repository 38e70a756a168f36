/*
 * Holds four shared flows, each built by the same FlowUtils.createSharedFlow call. The first and
 * third also get read-only views, so code given firstFlow or thirdFlow can collect from them but
 * not emit.
 */
package app.flowfilter;

import app.collect.FlowUtils;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

import app.session2.FlowHolder;

public final class EventChannelHolder implements FlowHolder {
    public final MutableSharedFlow firstChannel = FlowUtils.createSharedFlow(0, 1, null, 5);
    /**
     * Must stay below firstChannel, because Java runs field initializers in order and moving this
     * line up would pass null to asSharedFlow; thirdFlow depends on thirdChannel the same way.
     */
    public final SharedFlow firstFlow = FlowKt.asSharedFlow(firstChannel);
    public final MutableSharedFlow secondChannel = FlowUtils.createSharedFlow(0, 1, null, 5);
    public final MutableSharedFlow thirdChannel = FlowUtils.createSharedFlow(0, 1, null, 5);
    public final SharedFlow thirdFlow = FlowKt.asSharedFlow(thirdChannel);
    public final MutableSharedFlow fourthChannel = FlowUtils.createSharedFlow(0, 1, null, 5);
}
