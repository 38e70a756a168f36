/*
 * Composable body for a hyperlink row in two forms: variant 0 and any other value. Each form looks
 * up its own title string and remembers a StateSetterAction bound to the shared MutableState, with
 * code 14 or 15. That action becomes the click callback for PrivorioItemContent, under the tag
 * "privorio_elli_hyper_link" and with the same icon in both forms. The callback is built on the
 * first composition and reused from the slot table after that.
 */
package app.privorio.ui;

import app.compose3.AppLocalization;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui9.SpanPackerKt;

import app.vehicle.ui.StateSetterAction;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

/** Hyperlink row; the variant selects its label and click callback. */
public final class HyperLinkContent implements Function2 {
  public final int variant;

  public final MutableState state;

  public HyperLinkContent(MutableState state, int variant) {
    this.variant = variant;
    this.state = state;
  }

  @Override
  public final Object invoke(final Object composer, final Object changedArg) {
    switch(this.variant) {
      case 0: {
        final Composer composerArg = (Composer) composer;
        ComposerImpl composerImpl;
        // The row is skipped when the low two bits of the change flags equal 2 and the composer
        // allows skipping. For example, a changedArg of 6 gives 6 & 3 = 2 and the row is skipped,
        // while 7 gives 3 and the row is drawn.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composerArg).getSkipping()) {
          composerImpl.skipToGroupEnd();
        } else {
          final String title = AppLocalization.stringResource(composerArg, 2131888351);
          final ComposerImpl impl = (ComposerImpl) composerArg;
          impl.startReplaceableGroup(-1285396688);
          Object remembered = impl.rememberedValue();
          // Only the first composition finds the slot empty, so only then is the action built and
          // stored. Later passes reuse it even if this lambda now holds a different state object.
          if (remembered == Composer.Companion.getEmpty()) {
            remembered = new StateSetterAction(this.state, 14);
            impl.updateRememberedValue(remembered);
          }
          final Function0 onClick = (Function0) remembered;
          impl.endReplaceGroup();
          SpanPackerKt.PrivorioItemContent(title, null, "privorio_elli_hyper_link", 2131231570, onClick, impl, 25008, 0);
        }
        return Unit.INSTANCE;
      }
      default: {
        final Composer composerArg = (Composer) composer;
        ComposerImpl composerImpl;
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composerArg).getSkipping()) {
          composerImpl.skipToGroupEnd();
        } else {
          final String title = AppLocalization.stringResource(composerArg, 2131888358);
          final ComposerImpl impl = (ComposerImpl) composerArg;
          impl.startReplaceableGroup(-1285354639);
          Object remembered = impl.rememberedValue();
          if (remembered == Composer.Companion.getEmpty()) {
            remembered = new StateSetterAction(this.state, 15);
            impl.updateRememberedValue(remembered);
          }
          final Function0 onClick = (Function0) remembered;
          impl.endReplaceGroup();
          SpanPackerKt.PrivorioItemContent(title, null, "privorio_elli_hyper_link", 2131231570, onClick, impl, 25008, 0);
        }
        return Unit.INSTANCE;
      }
    }
  }
}
