/*
 * Runs one test-drive form section again with a stored action state and content slot. Kind 0 gives
 * the salutation, 1 the finance options, 2 the personal details, and any other value the contact
 * method. Each gets the stored flags with bit 0 set after the runtime update.
 */
package app.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.contact.ActionState;
import app.ui10.TestDriveFormKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class FormSectionLambda implements Function2 {

  public final int flags;
  public final int kind;
  /**
   * The ActionState that every section receives as its first argument.
   */
  public final ActionState modifier;
  /**
   * A composable content slot, passed unchanged as the second argument.
   */
  public final Function2 content;


  public FormSectionLambda(ActionState modifier, Function2 content, int flags, int kind) {
    this.kind = kind;
    this.modifier = modifier;
    this.content = content;
    this.flags = flags;
  }


  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    int kind = this.kind;
    Composer composer = (Composer) rawComposer;

    ((Integer) rawChanged).getClass();
    // The getClass call on the cast rawChanged throws for null or non-Integer input. The sections
    // get the stored flags instead.
    switch (kind) {
      case 0: {
        // Example: flags 2 become 3.
        int changedFlags = flags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        TestDriveFormKt.salutation(modifier, content, composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 1: {
        int changedFlags = flags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        TestDriveFormKt.financeOptions(modifier, content, composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 2: {
        int changedFlags = flags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        TestDriveFormKt.personalDetails(modifier, content, composer, updatedFlags);
        return Unit.INSTANCE;
      }
      default: {
        int changedFlags = flags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        TestDriveFormKt.contactMethod(modifier, content, composer, updatedFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
