package app.places;

import app.action3.SuspendHandler;
import kotlin.coroutines.Continuation;

/**
 * Every call throws after checking the value for null.
 */
public final class EmitStateCollector implements SuspendHandler {
  public final FilterSource source;

  public EmitStateCollector(final FilterSource source) {
    this.source = source;
  }

  public Object handle(Object value, Continuation continuation) {
    java.util.Objects.requireNonNull(value);
    throw null;
  }
}
