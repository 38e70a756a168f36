/*
 * Renders fixed sample content for eleven composable bodies, one per variant, each calling a
 * screen composable with hard-coded state and mostly null handlers. The eleven static instances
 * are created once when the class loads. The separate holder classes wrap them into
 * ComposableLambda objects, and the Compose runtime then calls invoke with a Composer and the
 * changed-flags word. Every branch first checks whether the composition can be skipped and
 * otherwise builds its state and draws; two branches also remember callbacks in the composer's
 * slot table so the same instances survive recomposition.
 */
package app.spin.ui;

import app.ui9.BiometricActivationScreens;
import app.ui9.ViewportHelpers;

import app.screens2.BackupScreensKt;
import app.screens2.NumberScreenKt;
import app.screens2.OnboardingScreensKt;
import app.screens2.ScreenHelpers;
import app.screens2.SpinAndFuelScreens;
import app.screens2.TestDriveDealersScreen;
import app.screens2.VehicleServicesKt;
import app.screens2.WindowScreens;

import material.ComposeErrors;

import androidx.compose.runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerEmpty;
import androidx.compose.runtime.ComposerImpl;

import app.biometric.BiometricSpinState;
import app.biometric.DialogState;
import app.biometric.NumberScreenState;
import app.biometric.ProcessState;
import app.biometric.ProcessStatus;
import app.biometric.PromptState;
import app.biometric.SpinState;
import app.biometric.SpinStateHolder;

import app.spin2.CommissionWithSpecs;

import app.textfield.CloseItem;
import app.textfield.ToolbarKt;

/**
 * Stateless apart from the variant, so one instance per variant is enough and can be shared by
 * every composition that uses it.
 */
public final class ComposableSingletons implements kotlin.jvm.functions.Function2 {
    /**
     * Chooses the body in invoke. Values 0 to 9 have their own branch, and every other value, in
     * practice 10 from screenLastInstance, uses the default branch.
     */
    public final int variant;
    /**
     * Variants 0 to 10 are assigned in order. The holder field names do not match these instance
     * names one to one, so map them by variant number; for example confirmLambda wraps variant 5.
     */
    public static final ComposableSingletons screenLockedInstance = new ComposableSingletons(0);
    public static final ComposableSingletons screenActiveInstance = new ComposableSingletons(1);
    public static final ComposableSingletons screenPinInstance = new ComposableSingletons(2);
    public static final ComposableSingletons screenHintInstance = new ComposableSingletons(3);
    public static final ComposableSingletons screenConfirmInstance = new ComposableSingletons(4);
    public static final ComposableSingletons screenErrorInstance = new ComposableSingletons(5);
    public static final ComposableSingletons screenInfoInstance = new ComposableSingletons(6);
    public static final ComposableSingletons screenWarningInstance = new ComposableSingletons(7);
    public static final ComposableSingletons screenSuccessInstance = new ComposableSingletons(8);
    public static final ComposableSingletons screenRetryInstance = new ComposableSingletons(9);
    public static final ComposableSingletons screenLastInstance = new ComposableSingletons(10);

    public ComposableSingletons(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Standard skip test: if the low two bits of the flags equal 2 and the composer
                // reports it is skipping, the branch jumps to the group end and draws nothing. So
                // flags 2 while skipping skips, while flags 3, or flags 2 when not skipping,
                // draws.
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The replace group bracketing the remembered value gives its slot a stable
                    // position; the matching end(false) must run before Toolbar so the group
                    // closes around only the remembered slot.
                    composerImpl.startReplaceGroup(1316109109);
                    Object remembered = composerImpl.rememberedValue();
                    Object empty = ComposerCompanion.EMPTY;
                    // On first composition the slot still holds EMPTY, so a new LazyProvider is
                    // created and stored; later recompositions read back the same object, keeping
                    // the close callback identical between frames.
                    if (remembered == empty) {
                        remembered = new app.charging2.LazyProvider(25);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 onClose = (kotlin.jvm.functions.Function0) remembered;
                    composerImpl.end(false);
                    // The CloseItem carries the remembered callback, and every other toolbar
                    // argument is null or false.
                    ToolbarKt.Toolbar(null, null, null, null, null, null, new CloseItem(false, onClose, 3), null, false, null, composerImpl, 0, 959);
                    return kotlin.Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Content uses a fresh BiometricSpinState on every drawing pass, since nothing
                    // here is remembered.
                    BiometricActivationScreens.BiometricActivationContent(new BiometricSpinState(true, null, null, 6), null, null, null, composer, 0, 14);
                    return kotlin.Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ViewportHelpers.renderState(new ProcessState(ProcessStatus.Completed, null, null, 14), null, composer, 0, 2);
                    return kotlin.Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    NumberScreenKt.NumberContent(new NumberScreenState(), null, null, null, null, null, null, composer, 0, 126);
                    return kotlin.Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ScreenHelpers.confirmationButtons(null, null, composer, 0, 3);
                    return kotlin.Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Wraps the shared CommissionWithSpecs.INSTANCE in a new SpinStateHolder each
                    // time the branch runs.
                    TestDriveDealersScreen.DealerDetailScaffold(new SpinStateHolder(CommissionWithSpecs.INSTANCE), composer, 0);
                    return kotlin.Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    WindowScreens.PinContent(new app.biometric.SpinUiState(null, 1015), null, null, null, null, null, null, null, composer, 0, 254);
                    return kotlin.Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // The prompt text is fixed, so this body always shows the same message.
                    OnboardingScreensKt.BiometricsSetupContent(new PromptState("Your S-PIN is now active and can be used to manage services in ExampleDrive.", 49, true), null, null, null, null, null, null, null, composer, 0, 254);
                    return kotlin.Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    BackupScreensKt.BackupContentLayout(null, null, null, composer, 0, 7);
                    return kotlin.Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // The SpinState is rebuilt on every pass; only the two callbacks below are
                    // remembered.
                    SpinState spinState = new SpinState(5, true);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Two slots are read inside one replace group: the first with rememberedValue,
                    // the second through ComposeErrors.nextRememberedValue under its own key. Each
                    // is filled with a new LazyProvider only while it still holds EMPTY.
                    composerImpl.startReplaceGroup(368094509);
                    Object remembered = composerImpl.rememberedValue();
                    ComposerEmpty empty = ComposerCompanion.EMPTY;
                    if (remembered == empty) {
                        remembered = new app.charging2.LazyProvider(25);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) remembered;
                    Object rememberedNext = ComposeErrors.nextRememberedValue(368094637, composerImpl, false);
                    if (rememberedNext == empty) {
                        rememberedNext = new app.charging2.LazyProvider(25);
                        composerImpl.updateRememberedValue(rememberedNext);
                    }
                    kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) rememberedNext;
                    // Closes the group opened above, so it holds only the two remembered slots.
                    composerImpl.end(false);
                    // The flags word 432 is passed as written, not derived from the incoming
                    // flags.
                    VehicleServicesKt.BiometricSpinItems(spinState, firstAction, secondAction, composerImpl, 432);
                    return kotlin.Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
            // Runs for variant 10 and any other unlisted value; the DialogState receives the same
            // lock warning text twice.
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    SpinAndFuelScreens.SpinContent(new DialogState("Your car will lock. Please ensure that it is empty.", "Your car will lock. Please ensure that it is empty.", true), null, null, null, null, composer, 0, 30);
                    return kotlin.Unit.INSTANCE;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
