package app.di.modules4;

import Xt.D_2;

import composables.PrimaryTextScreen;
import composables.SecondaryTextScreen;

import app.compose.LambdaDispatcher;

import app.compose3.ComposeNavHelper;

/**
 * One destination class serves two text screens; variant 0 selects the primary screen, any other
 * value the secondary.
 */
public final class TextScreen implements mu.r_2 {
    public final int variant;
    public final String text;
    public final mu.l_2 callback;

    /**
     * The callback is stored as the general type and cast back to LambdaDispatcher when rendering.
     */
    public TextScreen(String text, LambdaDispatcher callback, int variant) {
        this.variant = variant;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        switch (variant) {
            case 0:
                {
                    U.i_2 scope = (U.i_2) o;
                    b4.l_2 entry = (b4.l_2) o1;
                    u0.o_2 composer = (u0.o_2) o2;
                    // The entry must be validated before any content is composed.
                    ComposeNavHelper.validateEntry((Number) o3, scope, "$this$composable", entry, "it");
                    LambdaDispatcher callback = (LambdaDispatcher) this.callback;
                    PrimaryTextScreen.Content(text, callback, composer, 0);
                    return D_2.a;
                }
            default:
                {
                    U.i_2 scope = (U.i_2) o;
                    b4.l_2 entry = (b4.l_2) o1;
                    u0.o_2 composer = (u0.o_2) o2;
                    ComposeNavHelper.validateEntry((Number) o3, scope, "$this$composable", entry, "it");
                    SecondaryTextScreen.Content(text, (LambdaDispatcher) this.callback, composer, 0);
                    return D_2.a;
                }
        }
    }
}
