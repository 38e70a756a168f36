/*
 * Runs StatusScreens.StatusScaffold again with a stored video state, two actions and a value
 * callback. It passes the stored flags with bit 0 set after the runtime update. Both branches make
 * the same call, so kind never changes what is drawn.
 */
package app.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.contact.VideoState;

import app.ui10.StatusScreens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class StatusScaffoldLambda implements Function2 {

  public final int flags;
  public final int kind;
  public final VideoState state;
  public final Function0 first;
  public final Function0 second;
  /**
   * A one-argument callback, passed fourth, after the two no-argument actions.
   */
  public final Function1 callback;


  /**
   * Arguments are stored as given, in the order StatusScaffold takes them. Flags and kind come
   * last.
   */
  public StatusScaffoldLambda(VideoState state, Function0 first, Function0 second, Function1 callback, int flags, int kind) {
    this.kind = kind;
    this.state = state;
    this.first = first;
    this.second = second;
    this.callback = callback;
    this.flags = flags;
  }


  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    int kind = this.kind;
    Composer composer = (Composer) rawComposer;

    switch (kind) {
      case 0: {
        ((Integer) rawChanged).getClass();
        // The cast on the line above throws for a null or non-Integer rawChanged. Example: flags 8
        // become 9.
        int changedFlags = flags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        Function0 secondAction = second;
        Function1 valueCallback = callback;
        StatusScreens.StatusScaffold(state, first, secondAction, valueCallback, composer, updatedFlags);
        return Unit.INSTANCE;
      }
      default: {
        ((Integer) rawChanged).getClass();
        int changedFlags = flags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        Function0 secondAction = second;
        Function1 valueCallback = callback;
        StatusScreens.StatusScaffold(state, first, secondAction, valueCallback, composer, updatedFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
