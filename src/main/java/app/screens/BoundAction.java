/*
 * Binds a two-argument action to a fixed field and option so it can be called with no arguments.
 * Invoke passes the stored field and option, in that order, to the action and returns Unit.
 */
package app.screens;

import kotlin.Unit;

import app.testdrive.FieldOption;
import app.testdrive.TestDriveField;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BoundAction implements Function0 {

  public final int kind;
  public final Function2 action;
  public final TestDriveField first;
  public final FieldOption second;

  public BoundAction(Function2 action, TestDriveField first, FieldOption second, int kind) {
    this.kind = kind;
    this.action = action;
    this.first = first;
    this.second = second;
  }


  @Override
  public final Object invoke() {
    int kind = this.kind;

    // All four branches make the same call, so kind has no effect on the outcome.
    switch (kind) {
      case 0: {
        this.action.invoke( first, second);
        return Unit.INSTANCE;
      }
      case 1: {
        this.action.invoke( first, second);
        return Unit.INSTANCE;
      }
      case 2: {
        this.action.invoke( first, second);
        return Unit.INSTANCE;
      }

      default: {
        this.action.invoke( first, second);
        return Unit.INSTANCE;
      }
    }
  }
}
