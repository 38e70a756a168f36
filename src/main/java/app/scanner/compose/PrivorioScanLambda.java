/*
 * Composes parts of the Privorio pairing scan screen from a pairing UI state and an onScan
 * callback, chosen by index. Index 1 passes the shared icon-button slot and a nested index-0
 * instance to renderLayout. The index-0 instance draws the scan call-to-action button, enabled as
 * the state says. Any other index installs a back-press handler with the spinner slot, but only
 * while the state reports pairing. The click and back callbacks are kept in composer memory, so
 * they are rebuilt only when onScan changes.
 */
package app.scanner.compose;

import app.pelvilio.FirmwareLambda;

import filters.ModifierCompanion;

import kotlin.Unit;

import app.zenredor.effects.PrivorioPairingUiState;

import app.compose.lambda.ComposableLambdas;

import app.compose3.AppLocalization;
import app.compose3.ComposeUtils;

import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;

import app.ui9.ButtonRenderer;

import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty2;

public final class PrivorioScanLambda implements Function2 {

    public final int index;
    public final PrivorioPairingUiState state;
    public final Function1 onScan;

    public PrivorioScanLambda(PrivorioPairingUiState state, Function1 onScan, int index) {
        this.index = index;
        this.state = state;
        this.onScan = onScan;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer c = (Composer) obj;
                // Composes unless the low two flag bits equal 2 and the composer may skip, in
                // which case skipToGroupEnd keeps the prior output; cases 1 and 2 use the same
                // test.
                if ((((Number) obj2).intValue() & 3) != 2 || !(c).getSkipping()) {
                    ModifierCompanion companion = ModifierCompanion.DEFAULT;
                    String stringResource = AppLocalization.stringResource(c, R.string.privorio_onboarding_scan_cta);
                    boolean isConnectButtonEnable = this.state.isConnectButtonEnable();
                    Function1 onScan = this.onScan;
                    Function0 function0;
                    {
                        Composer composer = c;
                        // Remembers the click callback inside its own replace group. A new
                        // FirmwareLambda around onScan is made only when onScan changed or nothing
                        // is stored yet (the EMPTY sentinel); otherwise the stored one is reused
                        // across recompositions.
                        composer.startReplaceGroup(1418906251);
                        boolean changed = composer.changed(onScan);
                        Object value = composer.rememberedValue();
                        if (changed || value == ComposerEmpty2.EMPTY) {
                            value = new FirmwareLambda(23, onScan);
                            composer.updateRememberedValue(value);
                        }
                        Function0 result = (Function0) value;
                        composer.endGroup(false);
                        function0 = result;
                    }
                    // The button's enabled flag is isConnectButtonEnable from the state, read
                    // again on each composition.
                    ButtonRenderer.renderButton(24582, 0, companion, stringResource, "privorio_onboarding_scan_cta", function0, c, isConnectButtonEnable);
                } else {
                    (c).skipToGroupEnd();
                }
                break;
            case 1:
                Composer c2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !(c2).getSkipping()) {
                    // A fresh index-0 instance with the same state and callback, wrapped by
                    // composableLambda, becomes the layout's content.
                    ButtonRenderer.renderLayout(null, ComposableSingletonsB.lambdaC, ComposableLambdas.composableLambda(-1386645919, new PrivorioScanLambda(this.state, this.onScan, 0), c2), c2, 432, 1);
                } else {
                    (c2).skipToGroupEnd();
                }
                break;
            default:
                Composer c3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !(c3).getSkipping()) {
                    // When the state is not pairing, nothing is composed and control reaches the
                    // final break.
                    if (this.state.isPairingPrivorio()) {
                        Function1 onScan2 = this.onScan;
                        Function0 function02;
                        {
                            Composer composer2 = c3;
                            // Same remember pattern as case 0, under its own group key, with 24 as
                            // FirmwareLambda's first argument; the result becomes the back-press
                            // callback.
                            composer2.startReplaceGroup(216021055);
                            boolean changed2 = composer2.changed(onScan2);
                            Object value2 = composer2.rememberedValue();
                            if (changed2 || value2 == ComposerEmpty2.EMPTY) {
                                value2 = new FirmwareLambda(24, onScan2);
                                composer2.updateRememberedValue(value2);
                            }
                            Function0 result = (Function0) value2;
                            composer2.endGroup(false);
                            function02 = result;
                        }
                        ComposeUtils.BackPressHandler(function02, ComposableSingletonsB.lambdaD, c3, 48);
                        break;
                    }
                } else {
                    (c3).skipToGroupEnd();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
