/*
 * Renders a single colon with StyledText. The text uses the headline-small style of the current
 * typography, a modifier chain built from the values 20 and 24, and other fixed arguments.
 * ColonLabelStyle wraps the one shared instance as composable content.
 */
package app.finance.form;

import androidx.compose.foundation.layout.d_2;

import kotlin.Unit;

import app.theme2.Typography;
import app.theme2.TypographyDefaults;

import app.screens2.StyledText;

import androidx.compose.ui.Modifier;
import filters.ModifierCompanion;

import kotlin.jvm.functions.Function2;

import runtime.ComposeLocalKey;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import text.TextAlignment;

public final class ColonLabelContent implements Function2 {

  /**
   * Holds no state, so this one shared instance serves every caller.
   */
  public static final ColonLabelContent instance = new ColonLabelContent();

  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    Composer composer = (Composer) rawComposer;
    // Draws the label unless nothing changed and the composer is allowed to skip.
    if ((((Number) rawChanged).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {

      // The chain starts from the companion instance, takes 20 first and then 24.
      Modifier modifier = d_2.q(d_2.e(ModifierCompanion.instance, 20), 24);

      // The style is read from the composition local under this key, so the text follows the
      // typography that the surrounding composition provides.
      ComposeLocalKey typographyKey = TypographyDefaults.style;

      StyledText.render(0, 0, 390, 0, 64504, 0L, 0L, 0L, 0L, modifier,
          ((Typography) ((ComposerImpl) composer).consume(typographyKey)).getHeadlineSmall(),
          ":", null, null, null, null, composer, new TextAlignment(3), null, false);

    } else {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      // Skipping leaves the group's earlier output in place.
      composerImpl.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
