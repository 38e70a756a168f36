/*
 * Runs TestDriveFormKt.testDriveContent again with a stored action state, four no-argument
 * actions, two one-argument callbacks, a seventh action and three composable slots. Both branches
 * of the switch make the same call, so kind never changes the result. Two flag words are passed
 * on, the first with bit 0 set and the second unchanged, each through the runtime's flag update.
 */
package app.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.contact.ActionState;
import app.ui10.TestDriveFormKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class TestDriveContentLambda implements Function2 {

  public final int flags;
  public final int kind;
  public final ActionState modifier;
  public final Function0 first;
  public final Function0 second;
  public final Function0 third;
  public final Function0 fourth;
  public final Function1 fifthLambda;
  public final Function1 sixthLambda;
  public final Function0 seventh;
  public final Function2 eighth;
  public final Function2 ninth;
  public final Function2 tenth;
  /**
   * The second flag word, passed on without the OR with 1 that the first word gets.
   */
  public final int flagsTwo;


  /**
   * Stores every argument as given. The parameter order matches the order in which
   * testDriveContent receives them, with flags, flagsTwo and kind last.
   */
  public TestDriveContentLambda(ActionState modifier, Function0 first, Function0 second, Function0 third, Function0 fourth, Function1 fifthLambda, Function1 sixthLambda, Function0 seventh, Function2 eighth, Function2 ninth, Function2 tenth, int flags, int flagsTwo, int kind) {
    this.kind = kind;
    this.modifier = modifier;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifthLambda = fifthLambda;
    this.sixthLambda = sixthLambda;
    this.seventh = seventh;
    this.eighth = eighth;
    this.ninth = ninth;
    this.tenth = tenth;
    this.flags = flags;
    this.flagsTwo = flagsTwo;
  }


  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    Composer composer = (Composer) rawComposer;

    switch ((int) this.kind) {
      case 0: {
        ((Integer) rawChanged).getClass();
        // Example: flags 2 and flagsTwo 0 become 3 and 0 before the runtime update.
        int changedFlags = flags | 1;
        int changedFlagsTwo = flagsTwo;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        int updatedFlagsTwo = RecomposeScopeImplKt.updateChangedFlags(changedFlagsTwo);
        Function2 ninthContent = this.ninth;
        Function2 tenthContent = this.tenth;
        TestDriveFormKt.testDriveContent(modifier, first, second, third, fourth, fifthLambda, sixthLambda, seventh, eighth, ninthContent, tenthContent, composer, updatedFlags, updatedFlagsTwo);
        return Unit.INSTANCE;
      }

      // Any kind other than 0 reaches here. Like case 0, it first makes the Integer cast, which
      // throws on null or another type.
      default: {
        ((Integer) rawChanged).getClass();
        int changedFlags = flags | 1;
        int changedFlagsTwo = flagsTwo;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        int updatedFlagsTwo = RecomposeScopeImplKt.updateChangedFlags(changedFlagsTwo);
        Function2 ninthContent = this.ninth;
        Function2 tenthContent = this.tenth;
        TestDriveFormKt.testDriveContent(modifier, first, second, third, fourth, fifthLambda, sixthLambda, seventh, eighth, ninthContent, tenthContent, composer, updatedFlags, updatedFlagsTwo);
        return Unit.INSTANCE;
      }
    }
  }
}
