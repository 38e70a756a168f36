/*
 * A Compose restart lambda that redraws one list item by calling PrivorioItemContent again with
 * the title, value, tag, icon resource and click callback it stored when it was built.
 */
package app.privorio.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui9.SpanPackerKt;

import androidx.compose.runtime.Composer;

/** Recomposition entry for a text item of the privorio settings list. */
public final class TextItemContent implements Function2 {
  public final String title;

  public final String value;

  public final String tag;

  public final int iconRes;

  public final Function0 onClick;

  public final int changed;

  /**
   * Passed unchanged as the last argument of PrivorioItemContent. PrivorioSettingsContent passes 8
   * or 0 in that same position.
   */
  public final int defaultMask;

  public TextItemContent(int iconRes, int changed, int defaultMask, String title, String value,
      String tag, Function0 onClick) {
    super();
    this.title = title;
    this.value = value;
    this.tag = tag;
    this.iconRes = iconRes;
    this.onClick = onClick;
    this.changed = changed;
    this.defaultMask = defaultMask;
  }

  @Override
  public final Object invoke(final Object composer, final Object changedArg) {
    final Composer composerArg = (Composer) composer;
    ((Integer) changedArg).intValue();
    // The saved flags get bit 1 forced on and are recomputed by updateChangedFlags. The changedArg
    // from the runtime is ignored.
    final int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    SpanPackerKt.PrivorioItemContent(this.title, this.value, this.tag, this.iconRes, this.onClick, composerArg, updatedChanged, this.defaultMask);
    return Unit.INSTANCE;
  }
}
