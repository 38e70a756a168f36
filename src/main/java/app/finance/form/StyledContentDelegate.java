/*
 * Runs one of three composables again with the same parking state and two callbacks. Kind 0 shows
 * the optional banner, kind 1 the details, and any other kind the content. Each call gets the
 * stored flags with bit 0 set, passed through the runtime's flag update.
 */
package app.finance.form;

import kotlin.Unit;

import app.ui10.MeldeNorScreensKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import parking.ParkingState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class StyledContentDelegate implements Function2 {

  public final int flags;
  public final int kind;
  /**
   * The parking state, passed first and unchanged to every target.
   */
  public final ParkingState style;
  public final Function0 first;
  public final Function0 second;


  public StyledContentDelegate(ParkingState style, Function0 first, Function0 second, int flags, int kind) {
    this.kind = kind;
    this.style = style;
    this.first = first;
    this.second = second;
    this.flags = flags;
  }


  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    int kind = this.kind;
    Composer composer = (Composer) rawComposer;

    ((Integer) rawChanged).intValue();
    // Any kind other than 0 or 1, negative values included, goes to ShowContent.
    switch (kind) {
      case 0: {
        // Example: flags 4 become 5 here.
        int changedFlags = flags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        MeldeNorScreensKt.ShowOptionalBanner(style, first, second, composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 1: {
        int changedFlags = flags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        MeldeNorScreensKt.ShowDetails(style, first, second, composer, updatedFlags);
        return Unit.INSTANCE;
      }
      default: {
        int changedFlags = flags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        MeldeNorScreensKt.ShowContent(style, first, second, composer, updatedFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
