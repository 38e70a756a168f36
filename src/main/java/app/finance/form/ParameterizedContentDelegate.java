/*
 * Holds the arguments of one ShowScaffold call so the composition can run it again. On invoke it
 * passes the stored session state, the eight callbacks in order, and the stored flags with bit 0
 * set after the runtime's flag update. Both branches of the switch make the same call, so kind
 * does not change the result.
 */
package app.finance.form;

import kotlin.Unit;

import app.ui10.LoyaltyScreensKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import parking.SessionState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ParameterizedContentDelegate implements Function2 {

  /**
   * The changed flags of the original call. Every invoke reuses them; they are not taken from the
   * rawChanged argument.
   */
  public final int flags;
  public final int kind;
  public final SessionState state;
  public final Function0 first;
  public final Function0 second;
  public final Function0 third;
  public final Function0 fourth;
  public final Function0 fifth;
  public final Function0 sixth;
  public final Function0 seventh;
  public final Function0 eighth;


  /**
   * Parameter order differs from field order: flags and kind come last. Callbacks are stored as
   * given, with no null checks.
   */
  public ParameterizedContentDelegate(SessionState state, Function0 first, Function0 second, Function0 third, Function0 fourth, Function0 fifth, Function0 sixth, Function0 seventh, Function0 eighth, int flags, int kind) {
    this.kind = kind;
    this.state = state;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
    this.eighth = eighth;
    this.flags = flags;
  }


  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    int kind = this.kind;
    Composer composer = (Composer) rawComposer;

    switch (kind) {
      case 0: {
        ((Integer) rawChanged).intValue();
        // Example: stored flags 6 become 7, and flags that are already odd, such as 7, stay the
        // same before the runtime adjusts them.
        int changedFlags = flags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        LoyaltyScreensKt.ShowScaffold(state, first, second, third, fourth, fifth, sixth, seventh, eighth, composer, updatedFlags);
        return Unit.INSTANCE;
      }

      default: {
        ((Integer) rawChanged).intValue();
        int changedFlags = flags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        LoyaltyScreensKt.ShowScaffold(state, first, second, third, fourth, fifth, sixth, seventh, eighth, composer, updatedFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
