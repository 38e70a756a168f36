/*
 * Clears the ErrorStateHolder's repository as a ValidityTracker and returns Unit; state must be an
 * ErrorStateHolder.
 */
package app.places;

import app.cache2.ValidityTracker;
import app.poi2.ErrorStateHolder;
import app.action3.Producer;
import kotlin.Unit;

public final class SignOutAction implements Producer {
  public final ProfileSource state;

  public SignOutAction(final ProfileSource state) {
    this.state = state;
  }

  public final Object invoke() {
    ErrorStateHolder holder = ((ErrorStateHolder)state);
    ((ValidityTracker)holder.repository).clear();
    return Unit.INSTANCE;
  }
}
