/*
 * Composable body that shows TestDriveFormKt.analyticsConsentDialog with a new DialogState, two
 * Function0 callbacks and one Function1. Each callback is created on the first composition and
 * then remembered across recompositions. The shared instance is the content that ContentHolder
 * wraps.
 */
package app.ui.actions2;

import app.charging2.LazyProvider;

import app.defaults.limits.DiModuleLambda;

import app.dialog.DialogState;

import app.ui10.TestDriveFormKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ScreenContent implements Function2 {
    public static final ScreenContent instance = new ScreenContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerImpl;
        Composer composer = (Composer) obj;
        // Compose skip check: when the low two bits equal 2 and the composer can skip, the whole
        // body is skipped. For example, flags 6 give 6 & 3 = 2 and may skip, while flags 3 give 3
        // and always compose.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Built anew on each composition, unlike the three callbacks below, which are
            // remembered.
            DialogState dialogState = new DialogState(true, "");
            Composer composerImpl2 = composer;
            composerImpl2.startReplaceGroup(-1232442816);
            Object rememberedValue = composerImpl2.rememberedValue();
            Object composerEmpty = Composer.Companion.getEmpty();
            // Composer.Companion.getEmpty() marks a slot that holds nothing yet, so this
            // LazyProvider is created only on the first composition and reused afterwards.
            if (rememberedValue == composerEmpty) {
                rememberedValue = new LazyProvider(25);
                composerImpl2.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            // Each remembered value has its own group key, so the three slots stay separate even
            // though the first two hold the same kind of LazyProvider.
            composerImpl2.endReplaceableGroup(); composerImpl2.startReplaceableGroup(-1232442688); Object rememberKeyed = composerImpl2.rememberedValue();
            if (rememberKeyed == composerEmpty) {
                rememberKeyed = new LazyProvider(25);
                composerImpl2.updateRememberedValue(rememberKeyed);
            }
            Function0 function02 = (Function0) rememberKeyed;
            composerImpl2.endReplaceableGroup(); composerImpl2.startReplaceableGroup(-1232442560); Object rememberKeyed2 = composerImpl2.rememberedValue();
            if (rememberKeyed2 == composerEmpty) {
                rememberKeyed2 = new DiModuleLambda(19);
                composerImpl2.updateRememberedValue(rememberKeyed2);
            }
            Function1 function1 = (Function1) rememberKeyed2;
            composerImpl2.endReplaceGroup();
            // Reached only when the body is not skipped; the dialog receives the same callback
            // objects on every recomposition.
            TestDriveFormKt.analyticsConsentDialog(dialogState, function0, function02, function1, composerImpl2, 3504);
        }
        return Unit.INSTANCE;
    }
}
