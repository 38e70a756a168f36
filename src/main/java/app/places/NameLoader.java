package app.places;

import app.action3.FlowHelper;
import app.action3.SuspendHandler;
import app.actions.WrappingFlow;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;
import app.poi.SwitchedFlow;
import kotlin.coroutines.Continuation;

/**
 * Reloads by name: it awaits the owner's flow, switches it, and emits everything filtered by the
 * name.
 */
public final class NameLoader implements SuspendHandler {
  public final ReloadAction owner;

  public NameLoader(final ReloadAction owner) {
    this.owner = owner;
  }

  public Object handle(Object value, Continuation continuation) {
    return this.loadByName((String)value, continuation);
  }

  public final Object loadByName(String name, Continuation continuation) {
    Flow flow = (Flow)FlowHelper.await(owner);
    SwitchedFlow switched = new SwitchedFlow(flow, 22);
    // The first value that matches the name, or null when none does; may suspend on the given continuation.
    return kotlinx.coroutines.flow.FlowKt.firstOrNull(new WrappingFlow(switched, name, 1), continuation);
  }
}
