/*
 * A Compose restart lambda that draws PrivorioActionButton again with the three resource ids, the
 * mode and the two click callbacks it stored when it was built. When the runtime calls invoke with
 * a composer, the button recomposes in its own scope with recomputed change flags.
 */
package app.privorio.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui9.PrivorioScreens;

import androidx.compose.runtime.Composer;

/** Recomposition entry for the privorio action button. */
public final class ButtonRowContent implements Function2 {
  public final int primaryRes;

  public final int secondaryRes;

  public final int tertiaryRes;

  public final int mode;

  public final Function0 onPrimary;

  public final Function0 onSecondary;

  public final int changed;

  public ButtonRowContent(int primaryRes, int secondaryRes, int tertiaryRes, int mode,
      Function0 onPrimary, Function0 onSecondary, int changed) {
    super();
    this.primaryRes = primaryRes;
    this.secondaryRes = secondaryRes;
    this.tertiaryRes = tertiaryRes;
    this.mode = mode;
    this.onPrimary = onPrimary;
    this.onSecondary = onSecondary;
    this.changed = changed;
  }

  @Override
  public final Object invoke(final Object composer, final Object changedArg) {
    final Composer composerArg = (Composer) composer;
    ((Integer) changedArg).intValue();
    // Setting bit 1 forces the saved flags into a recompose call, and updateChangedFlags adjusts
    // them for the restart. The changedArg from the runtime is unboxed but not used.
    final int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    PrivorioScreens.PrivorioActionButton(this.primaryRes, this.secondaryRes, this.tertiaryRes, this.mode, this.onPrimary, this.onSecondary, composerArg, updatedChanged);
    return Unit.INSTANCE;
  }
}
