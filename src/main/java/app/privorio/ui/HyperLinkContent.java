package app.privorio.ui;

import app.compose3.AppLocalization;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui9.SpanPackerKt;

import app.vehicle.ui.StateSetterAction;

import u0.W_2;
import u0.n_2;
import u0.o_2;
import u0.r_2;

/** Hyperlink row; the variant selects its label and click callback. */
public final class HyperLinkContent implements Function2 {
  public final int variant;

  public final W_2 state;

  public HyperLinkContent(W_2 state, int variant) {
    this.variant = variant;
    this.state = state;
  }

  /**
   * Both variants open the same kind of hyperlink row; they differ only in title and in the action
   * code handed to the setter.
   */
  @Override
  public final Object invoke(final Object composer, final Object changedArg) {
    switch(this.variant) {
      case 0: {
        final o_2 composerArg = (o_2) composer;
        r_2 composerImpl;
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (r_2) composerArg).A()) {
          composerImpl.P();
        } else {
          final String title = AppLocalization.stringResource(composerArg, 2131888351);
          final r_2 impl = (r_2) composerArg;
          impl.X(-1285396688);
          Object remembered = impl.K();
          // The handler depends only on the state, so it is created once and then reused from the
          // cache.
          if (remembered == n_2.a) {
            remembered = new StateSetterAction(this.state, 14);
            impl.g0(remembered);
          }
          final Function0 onClick = (Function0) remembered;
          impl.r(false);
          // The value is null because the row shows only a title and an icon.
          SpanPackerKt.PrivorioItemContent(title, null, "privorio_elli_hyper_link", 2131231570, onClick, impl, 25008, 0);
        }
        return Unit.INSTANCE;
      }
      default: {
        final o_2 composerArg = (o_2) composer;
        r_2 composerImpl;
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (r_2) composerArg).A()) {
          composerImpl.P();
        } else {
          final String title = AppLocalization.stringResource(composerArg, 2131888358);
          final r_2 impl = (r_2) composerArg;
          impl.X(-1285354639);
          Object remembered = impl.K();
          if (remembered == n_2.a) {
            remembered = new StateSetterAction(this.state, 15);
            impl.g0(remembered);
          }
          final Function0 onClick = (Function0) remembered;
          impl.r(false);
          SpanPackerKt.PrivorioItemContent(title, null, "privorio_elli_hyper_link", 2131231570, onClick, impl, 25008, 0);
        }
        return Unit.INSTANCE;
      }
    }
  }
}
