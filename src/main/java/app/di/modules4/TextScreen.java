/*
 * Navigation-destination content that shows a text with one callback and picks the composable by
 * variant. Variant 0 renders PrimaryTextScreen.Content and every other value renders
 * SecondaryTextScreen.Content, each with the stored text, the callback and the composer.
 */
package app.di.modules4;


import composables.PrimaryTextScreen;
import composables.SecondaryTextScreen;

import app.compose.LambdaDispatcher;

import app.compose3.ComposeNavHelper;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class TextScreen implements Function4 {
    public final int variant;
    public final String text;
    public final Function1 callback;

    /**
     * The callback arrives as a LambdaDispatcher and is stored as Function1, so casting it back in
     * invoke cannot fail.
     */
    public TextScreen(String text, LambdaDispatcher callback, int variant) {
        this.variant = variant;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        // For example, variant 1 and variant 5 both fall to the default branch and draw the
        // secondary screen.
        switch (variant) {
            case 0:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) o;
                    NavBackStackEntry entry = (NavBackStackEntry) o1;
                    Composer composer = (Composer) o2;
                    // The fourth argument must be a Number; otherwise the cast throws before
                    // anything is drawn.
                    ComposeNavHelper.validateEntry((Number) o3, scope, "$this$composable", entry, "it");
                    LambdaDispatcher callback = (LambdaDispatcher) this.callback;
                    PrimaryTextScreen.Content(text, callback, composer, 0);
                    return Unit.INSTANCE;
                }
            default:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) o;
                    NavBackStackEntry entry = (NavBackStackEntry) o1;
                    Composer composer = (Composer) o2;
                    ComposeNavHelper.validateEntry((Number) o3, scope, "$this$composable", entry, "it");
                    SecondaryTextScreen.Content(text, (LambdaDispatcher) this.callback, composer, 0);
                    return Unit.INSTANCE;
                }
        }
    }
}
