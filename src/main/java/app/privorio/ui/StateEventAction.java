/*
 * Click callbacks that share one class, picked by variant. Variants 0, 1 and 3 set the boolean
 * state to false and then send ResetClicked, ResetNetworkClicked or UnlinkConfirmed. Variant 2
 * sends the state's number as an Integer. Any other value sends UnlinkClicked first and sets the
 * state to false after.
 */
package app.privorio.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import app.viewmodel7.ResetClicked;
import app.viewmodel7.ResetNetworkClicked;
import confirmation.UnlinkConfirmed;
import events.UnlinkClicked;

/** Several click callbacks merged into one class; the variant selects which one runs. */
public final class StateEventAction implements Function0 {
  public final int variant;

  public final Function1 onEvent;

  public final MutableState state;

  public StateEventAction(Function1 onEvent, MutableState state, int variant) {
    this.variant = variant;
    this.onEvent = onEvent;
    this.state = state;
  }

  /**
   * This constructor differs from the one above only in parameter order; both set the same three
   * fields.
   */
  public StateEventAction(MutableState state, Function1 onEvent, int variant) {
    this.variant = variant;
    this.state = state;
    this.onEvent = onEvent;
  }

  @Override
  public final Object invoke() {
    switch(this.variant) {
      case 0: {
        this.state.setValue(Boolean.FALSE);
        this.onEvent.invoke(ResetClicked.INSTANCE);
        return Unit.INSTANCE;
      }
      case 1: {
        this.state.setValue(Boolean.FALSE);
        this.onEvent.invoke(ResetNetworkClicked.INSTANCE);
        return Unit.INSTANCE;
      }
      case 2: {
        // Here the state must hold a Number. Its float value is truncated toward zero, so 3.7f
        // becomes 3 and -2.5f becomes -2.
        final Integer value = (int) ((Number) this.state.getValue()).floatValue();
        this.onEvent.invoke(value);
        return Unit.INSTANCE;
      }
      case 3: {
        this.state.setValue(Boolean.FALSE);
        this.onEvent.invoke(UnlinkConfirmed.INSTANCE);
        return Unit.INSTANCE;
      }
      default: {
        // Unlike cases 0, 1 and 3, the event is sent before the state is cleared.
        this.onEvent.invoke(UnlinkClicked.INSTANCE);
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
      }
    }
  }
}
