/*
 * Runs one of two loyalty composables again with a stored session state. Kind 0 shows the points
 * text and any other kind shows the detail rows. Each call gets the stored flags with bit 0 set.
 */
package app.finance.form;

import kotlin.Unit;

import app.ui10.LoyaltyScreensKt;

import kotlin.jvm.functions.Function2;

import parking.SessionState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class StateDelegate implements Function2 {

  public final int flags;
  public final int kind;
  public final SessionState state;

  public StateDelegate(SessionState state, int flags, int kind) {
    this.kind = kind;
    this.state = state;
    this.flags = flags;
  }


  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    int kind = this.kind;
    Composer composer = (Composer) rawComposer;

    ((Integer) rawChanged).intValue();
    // The cast above throws when rawChanged is not an Integer. The flags passed on come from the
    // field, not from rawChanged.
    switch (kind) {
      case 0: {
        int changedFlags = flags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        LoyaltyScreensKt.ShowPointsText(state, composer, updatedFlags);
        return Unit.INSTANCE;
      }

      default: {
        int changedFlags = flags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        LoyaltyScreensKt.ShowDetailRows(state, composer, updatedFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
