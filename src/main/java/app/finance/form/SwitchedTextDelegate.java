/*
 * Runs one of two composables again, chosen by the constructor that built the object. The
 * label-and-callbacks constructor sets kind 0, which shows the duration dialog. The two-task
 * constructor sets kind 1, which shows ZendaVoScreen. Both pass the stored flags with bit 0 set.
 */
package app.finance.form;

import kotlin.Unit;

import app.screens2.DurationDialogs;

import app.ui9.ZendaVoContent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import tordelin.connection.ActionTask;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SwitchedTextDelegate implements Function2 {

  public final String label;
  public final int flags;
  public final int kind;
  /**
   * Typed as Function0, but these hold ActionTask values when kind is 1, and the default branch
   * casts them back.
   */
  public final Function0 first;
  public final Function0 second;

  public SwitchedTextDelegate(String label, Function0 first, Function0 second, int flags) {
    this.kind = 0;
    this.label = label;
    this.first = first;
    this.second = second;
    this.flags = flags;
  }

  public SwitchedTextDelegate(ActionTask first, ActionTask second, String label, int flags) {
    this.kind = 1;
    this.first = first;
    this.second = second;
    this.label = label;
    this.flags = flags;
  }


  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    int kind = this.kind;
    Composer composer = (Composer) rawComposer;

    // Kind is only ever 0 or 1, because each constructor fixes it.
    switch (kind) {
      case 0: {
        ((Integer) rawChanged).intValue();
        int changedFlags = flags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        DurationDialogs.showDurationDialog(label, first, second, composer, updatedFlags);
        return Unit.INSTANCE;
      }

      // The cast to Integer throws when rawChanged has another type, and getClass throws on null.
      default: {
        ((Integer) rawChanged).getClass();
        int changedFlags = flags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        ZendaVoContent.ZendaVoScreen((ActionTask) first, (ActionTask) second, label, composer, updatedFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
