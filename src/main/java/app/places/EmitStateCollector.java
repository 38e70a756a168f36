package app.places;

import app.action3.SuspendHandler;
import com.google.android.gms.internal.measurement.J0_2;
import kotlin.coroutines.Continuation;

/**
 * Every call throws after handing the value to J0_2.w.
 */
public final class EmitStateCollector implements SuspendHandler {
  public final FilterSource source;

  public EmitStateCollector(final FilterSource source) {
    this.source = source;
  }

  public Object handle(Object value, Continuation continuation) {
    J0_2.w(value);
    throw null;
  }
}
