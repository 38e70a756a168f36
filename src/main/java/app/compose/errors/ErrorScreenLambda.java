/*
 * Draws a fixed error message. Compose calls the shared INSTANCE with a Composer and a changed
 * mask. It either skips the group or passes CallPhoneContent a WizardMessage built from a string
 * resource.
 */
package app.compose.errors;

import wizard.WizardMessage;

import app.ui10.CallPhoneScreens;

import app.screens2.GuestUserScreens;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ErrorScreenLambda implements Function2 {
    public static final ErrorScreenLambda INSTANCE = new ErrorScreenLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The group is skipped only when two things hold: the low two bits of the mask are exactly
        // 2 (for example mask 6, since 6 & 3 = 2), and the composer reports that it is skipping.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CallPhoneScreens.CallPhoneContent(new WizardMessage(GuestUserScreens.stringResource(composer, 2131886296), 2), null, composer, 0, 2);
        return Unit.INSTANCE;
    }
}
