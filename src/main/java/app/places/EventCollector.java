/*
 * Handles a SelectFromMapInput in three steps. It stores the input on the PoiEventHolder, runs the
 * MapSelectAction handler, which navigates to ActionKind.MapSelect, and then suspends until the
 * holder's events flow yields its first value. That value is the handler's result.
 */
package app.places;

import app.action3.FlowHelper;
import app.action3.SuspendHandler;
import app.collect.FlowUtils;
import app.places2.SelectFromMapInput;
import app.poi2.PoiEventHolder;
import kotlin.coroutines.Continuation;

public final class EventCollector implements SuspendHandler {
  public final MapSelectAction handler;
  public final FlowSource flow;

  public EventCollector(final MapSelectAction handler, final FlowSource flow) {
    this.handler = handler;
    this.flow = flow;
  }

  public Object handle(Object value, Continuation continuation) {
    return this.handleEvent((SelectFromMapInput)value, continuation);
  }

  public final Object handleEvent(SelectFromMapInput input, Continuation continuation) {
    PoiEventHolder holder = ((PoiEventHolder)flow);
    // The request is stored before navigating, so ProviderAction can read it back while the map
    // selection is open.
    holder.currentRequest = input;
    FlowHelper.await(handler);
    // first suspends on the given continuation and may return COROUTINE_SUSPENDED; it throws if
    // events completes empty.
    return kotlinx.coroutines.flow.FlowKt.first(holder.events, continuation);
  }
}
