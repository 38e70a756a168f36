/*
 * Composable body for one row of the settings list, picked by variant: 0 is the name, 1 the
 * formatted address, 2 the authorization mode and any other value the firmware row. Each branch
 * resolves a title string and derives a value text from PrivorioSettingsUiState. It then remembers
 * a StartupManager2 click callback bound to onEvent, with its own code from 26 to 29. Last, it
 * renders PrivorioItemContent with a fixed tag string. The callback is rebuilt whenever the
 * composer reports that onEvent changed, so clicks always reach the current handler.
 */
package app.privorio.ui;

import app.compose3.AppLocalization;

import kotlin.Unit;

import com.google.android.gms.internal.measurement.J0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import callbacks.StartupManager2;

import app.ui9.SpanPackerKt;

import u0.n_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.viewmodel7.PrivorioSettingsUiState;

/**
 * Content of one privorio settings row; the variant selects name, location,
 * authorization mode or software update.
 */
public final class PrivorioSettingsContent implements Function2 {
  /**
   * Values other than 0, 1 and 2, negative ones included, all fall through to the firmware row.
   */
  public final int variant;

  public final PrivorioSettingsUiState model;

  public final Function1 onEvent;

  public PrivorioSettingsContent(PrivorioSettingsUiState model, Function1 onEvent, int variant) {
    this.variant = variant;
    this.model = model;
    this.onEvent = onEvent;
  }

  @Override
  public final Object invoke(final Object composer, final Object changedArg) {
    switch(this.variant) {
      case 0: {
        final Composer composerArg = (Composer) composer;
        ComposerImpl composerImpl;
        // Each branch uses the same skip rule: the low two bits of changedArg equal 2 and the
        // composer's A() check passes. Otherwise the row is drawn again.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composerArg).A()) {
          composerImpl.skipToGroupEnd();
        } else {
          final String title = AppLocalization.stringResource(composerArg, 2131888409);
          final String name = this.model.getName();
          final ComposerImpl impl = (ComposerImpl) composerArg;
          impl.startReplaceableGroup(1312608926);
          final Function1 onEvent = this.onEvent;
          // A changed onEvent, or a slot that equals n_2.a, makes the code build a new callback
          // and store it. Otherwise the remembered one is reused.
          final boolean changed = impl.changed(onEvent);
          Object remembered = impl.rememberedValue();
          if (changed || remembered == n_2.a) {
            remembered = new StartupManager2(26, onEvent);
            impl.updateRememberedValue(remembered);
          }
          final Function0 onClick = (Function0) remembered;
          impl.endReplaceGroup();
          SpanPackerKt.PrivorioItemContent(title, name, "privorio_name", 0, onClick, impl, 384, 8);
        }
        return Unit.INSTANCE;
      }
      case 1: {
        final Composer composerArg = (Composer) composer;
        ComposerImpl composerImpl;
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composerArg).A()) {
          composerImpl.skipToGroupEnd();
        } else {
          final String title = AppLocalization.stringResource(composerArg, 2131888359);
          final String address = this.model.getFormattedAddress();
          // A null address becomes an empty string, so this row always passes a non-null value
          // text.
          final String value = address == null ? "" : address;
          final ComposerImpl impl = (ComposerImpl) composerArg;
          impl.startReplaceableGroup(1312619457);
          final Function1 onEvent = this.onEvent;
          final boolean changed = impl.changed(onEvent);
          Object remembered = impl.rememberedValue();
          if (changed || remembered == n_2.a) {
            remembered = new StartupManager2(27, onEvent);
            impl.updateRememberedValue(remembered);
          }
          final Function0 onClick = (Function0) remembered;
          impl.endReplaceGroup();
          SpanPackerKt.PrivorioItemContent(title, value, "privorio_location", 0, onClick, impl, 384, 8);
        }
        return Unit.INSTANCE;
      }
      case 2: {
        final Composer composerArg = (Composer) composer;
        ComposerImpl composerImpl;
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composerArg).A()) {
          composerImpl.skipToGroupEnd();
        } else {
          final String title = AppLocalization.stringResource(composerArg, 2131888349);
          String value;
          // The value text follows the authorization flag. Each branch calls J0_2.m with its own
          // group key and its own string id, so the two states show different labels.
          if (this.model.getPrivorioAuthorizationOn()) {
            final ComposerImpl branchImpl = (ComposerImpl) composerArg;
            value = J0_2.m(branchImpl, 2036759579, 2131888348, branchImpl, false);
          } else {
            final ComposerImpl branchImpl = (ComposerImpl) composerArg;
            value = J0_2.m(branchImpl, 2036889562, 2131888347, branchImpl, false);
          }
          final ComposerImpl impl = (ComposerImpl) composerArg;
          impl.startReplaceableGroup(1312638462);
          final Function1 onEvent = this.onEvent;
          final boolean changed = impl.changed(onEvent);
          Object remembered = impl.rememberedValue();
          if (changed || remembered == n_2.a) {
            remembered = new StartupManager2(28, onEvent);
            impl.updateRememberedValue(remembered);
          }
          final Function0 onClick = (Function0) remembered;
          impl.endReplaceGroup();
          SpanPackerKt.PrivorioItemContent(title, value, "privorio_auth_mode_status", 0, onClick, impl, 384, 8);
        }
        return Unit.INSTANCE;
      }
      default: {
        final Composer composerArg = (Composer) composer;
        ComposerImpl composerImpl;
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composerArg).A()) {
          composerImpl.skipToGroupEnd();
        } else {
          final String title = AppLocalization.stringResource(composerArg, 2131888355);
          final PrivorioSettingsUiState model = this.model;
          final boolean isUpdating = model.isUpdating();
          final boolean isFirmwareUpdateVisible = model.isFirmwareUpdateVisible();
          final String newFirmwareVersion = model.getNewFirmwareVersion();
          String value;
          // An update in progress takes priority over an available one: when isUpdating and
          // isFirmwareUpdateVisible are both true, the first label is used. Both update labels add
          // a space and newFirmwareVersion. When neither flag is set, the installed firmware
          // version is shown.
          if (isUpdating) {
            final ComposerImpl branchImpl = (ComposerImpl) composerArg;
            branchImpl.startReplaceableGroup(2037337295);
            value = AppLocalization.stringResource(branchImpl, 2131888386) + " " + newFirmwareVersion;
            branchImpl.endReplaceGroup();
          } else if (isFirmwareUpdateVisible) {
            final ComposerImpl branchImpl = (ComposerImpl) composerArg;
            branchImpl.startReplaceableGroup(2037547816);
            value = AppLocalization.stringResource(branchImpl, 2131888385) + " " + newFirmwareVersion;
            branchImpl.endReplaceGroup();
          } else {
            // This branch opens and closes an empty group with its own key, so the composer can
            // tell all three branches apart even though this one emits nothing inside it.
            final ComposerImpl branchImpl = (ComposerImpl) composerArg;
            branchImpl.startReplaceableGroup(2037724609);
            branchImpl.endReplaceGroup();
            value = model.getFirmwareVersion();
          }
          // The icon depends only on isFirmwareUpdateVisible. An update that is in progress
          // without that flag still shows the second icon.
          final int iconRes = isFirmwareUpdateVisible ? 2131231477 : 2131231464;
          final ComposerImpl impl = (ComposerImpl) composerArg;
          impl.startReplaceableGroup(1312670145);
          final Function1 onEvent = this.onEvent;
          final boolean changed = impl.changed(onEvent);
          Object remembered = impl.rememberedValue();
          if (changed || remembered == n_2.a) {
            remembered = new StartupManager2(29, onEvent);
            impl.updateRememberedValue(remembered);
          }
          final Function0 onClick = (Function0) remembered;
          impl.endReplaceGroup();
          // Unlike the other rows, this one passes the computed icon and 0 as the last argument
          // instead of 8.
          SpanPackerKt.PrivorioItemContent(title, value, "privorio_software_update", iconRes, onClick, impl, 384, 0);
        }
        return Unit.INSTANCE;
      }
    }
  }
}
