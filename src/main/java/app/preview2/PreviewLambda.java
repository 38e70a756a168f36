/*
 * Holds three shared two-argument composable bodies, picked by caseIndex. Cases 0 and 1 both
 * render ButtonRenderer with a back callback from ComposeUtils.rememberBackCallback, and any other
 * value shows SpinnerScreenKt.showSpinnerBranch. Each body first tests the changed flags and the
 * composer, and skips its group instead of rendering when the test says it may.
 */
package app.preview2;

import kotlin.Unit;

import app.compose3.ComposeUtils;

import app.screens2.SpinnerScreenKt;

import app.ui9.ButtonRenderer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

// Composable lambdas used for preview content.
public final class PreviewLambda implements Function2 {
    /**
     * These shared instances are the bodies that PreviewContentA, PreviewContentB and
     * PreviewContentC wrap as ComposableLambda.
     */
    public static final PreviewLambda lambdaDefault = new PreviewLambda(0);
    public static final PreviewLambda lambdaMiddle = new PreviewLambda(1);
    public static final PreviewLambda lambdaLast = new PreviewLambda(2);

    public final int caseIndex;

    public PreviewLambda(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {

        switch(this.caseIndex) {
            case 0: {
                Composer composer2 = (Composer)composer;

                // The body renders unless the low two bits of i equal 2 and the composer reports
                // skipping. For example, i = 2 while skipping skips, while i = 0 or i = 3 always
                // renders. The composer must be a ComposerImpl, or the cast throws.
                if ((((Number)i).intValue() & 3) != 2 || !((ComposerImpl)composer2).getSkipping()) {
                    final Function0 backCallback = ComposeUtils.rememberBackCallback(composer2);
                    ButtonRenderer.render(0, 3, null, null, backCallback, composer2);
                }
                else {
                    ComposerImpl composerImpl = (ComposerImpl)composer2;
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer)composer;

                if ((((Number)i).intValue() & 3) != 2 || !((ComposerImpl)composer2).getSkipping()) {
                    final Function0 backCallback = ComposeUtils.rememberBackCallback(composer2);
                    ButtonRenderer.render(0, 3, null, null, backCallback, composer2);
                }
                else {
                    ComposerImpl composerImpl = (ComposerImpl)composer2;
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer)composer;

                // This is the same test as in the other cases, written the other way round: it
                // skips when the low two bits are 2 and the composer is skipping, and renders
                // otherwise.
                if ((((Number)i).intValue() & 3) == 2 && ((ComposerImpl)composer3).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer3;
                    composerImpl.skipToGroupEnd();
                } else {
                    SpinnerScreenKt.showSpinnerBranch(6, 0, composer3, true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
