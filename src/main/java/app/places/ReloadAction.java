/*
 * Refreshes through the ErrorStateHolder's error state while holding the holder's mutex.
 */
package app.places;

import app.action3.Producer;
import app.poi2.ErrorStateHolder;
import kotlinx.coroutines.flow.StateFlow;
import app.parking.ActionFactory;
import app.screens2.EnrollmentScreenKt;

public final class ReloadAction implements Producer {
  public final ProfileSource source;
  public final LoadAction flow;

  public ReloadAction(final ProfileSource source, final LoadAction flow) {
    this.source = source;
    this.flow = flow;
  }

  public final Object invoke() {
    ErrorStateHolder holder = ((ErrorStateHolder)source);
    StateFlow errorState = holder.errorState;
    ActionFactory factory = new ActionFactory(this, 4);
    // withMutexLock takes the error state, the mutex, an ActionFactory and the retrieve step;
    // RetrieveSuspendFunction collects LoadAction's flow up to its first settled result.
    return EnrollmentScreenKt.withMutexLock(errorState, holder.mutex, factory, new RetrieveSuspendFunction(this, null));
  }
}
