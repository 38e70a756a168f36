/*
 * Runs TestDriveScreenKt.TestDriveContent again with a stored loading state, two actions and two
 * one-argument callbacks. It passes the stored flags with bit 0 set after the runtime update. Both
 * branches make the same call, so kind has no effect on what is drawn.
 */
package app.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.contact.LoadingState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class TestDriveScreenLambda implements Function2 {

  public final int flags;
  public final int kind;
  public final LoadingState source;
  public final Function0 first;
  public final Function0 second;
  /**
   * Passed fourth, before secondCallback. Swapping the two changes which handler TestDriveContent
   * receives in each slot.
   */
  public final Function1 callback;
  public final Function1 secondCallback;

  /**
   * Arguments are kept as given, with no checks. Flags and kind come last.
   */
  public TestDriveScreenLambda(LoadingState source, Function0 first, Function0 second, Function1 callback, Function1 secondCallback, int flags, int kind) {
    this.kind = kind;
    this.source = source;
    this.first = first;
    this.second = second;
    this.callback = callback;
    this.secondCallback = secondCallback;
    this.flags = flags;
  }


  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    int kind = this.kind;
    Composer composer = (Composer) rawComposer;


    switch (kind) {
      case 0: {
        ((Integer) rawChanged).getClass();
        // The getClass call above throws on a null rawChanged. Example: flags 4 become 5.
        int changedFlags = flags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        Function1 firstCallback = callback;
        Function1 otherCallback = secondCallback;
        TestDriveScreenKt.TestDriveContent(source, first, second, firstCallback, otherCallback, composer, updatedFlags);
        return Unit.INSTANCE;
      }
      default: {
        ((Integer) rawChanged).getClass();
        int changedFlags = flags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        Function1 firstCallback = callback;
        Function1 otherCallback = secondCallback;
        TestDriveScreenKt.TestDriveContent(source, first, second, firstCallback, otherCallback, composer, updatedFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
