package app.spin.ui;

import app.screens2.VehicleServicesKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.biometric.SpinState;

/**
 * The built arm of app.spin.ui.ComposableSingletons (left out of the build, see README): only
 * screenRetryInstance, variant 9, the spin items body that SuccessLambdaHolder wraps, is reached
 * from the start; the other variants' holders are reached by no file. Same class name, so
 * SuccessLambdaHolder builds against it unchanged.
 */
final class ComposableSingletons implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public static final ComposableSingletons screenRetryInstance = new ComposableSingletons(9);

    public ComposableSingletons(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 9: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Two separate remembered callbacks, each keyed by its own group, are passed
                    // on as the item actions.
                    SpinState spinState = new SpinState(5, true);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(368094509);
                    Object remembered = composerImpl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (remembered == empty) {
                        remembered = new app.charging2.LazyProvider(25);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) remembered;
                    // The next remembered value: the first group closes and a new one opens under
                    // its own key, so the second callback gets a slot of its own.
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(368094637);
                    Object rememberedNext = composerImpl.rememberedValue();
                    if (rememberedNext == empty) {
                        rememberedNext = new app.charging2.LazyProvider(25);
                        composerImpl.updateRememberedValue(rememberedNext);
                    }
                    kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) rememberedNext;
                    composerImpl.endReplaceGroup();
                    // 432 is the changed mask handed to BiometricSpinItems for these arguments.
                    VehicleServicesKt.BiometricSpinItems(spinState, firstAction, secondAction, composerImpl, 432);
                    return kotlin.Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ComposableSingletons variant " + this.variant + " is not built");
        }
    }
}
