/*
 * Navigation-destination content for a choose screen. The nav host calls it with the animated
 * scope, the back-stack entry, the composer and a numeric flag. It renders
 * DealerScreensKt.ChooseScreen in Replace mode and hands over the stored select and back
 * callbacks.
 */
package app.di.modules4;


import app.screens2.DealerScreensKt;

import app.compose.LambdaDispatcher;

import app.compose3.ComposeNavHelper;

import payment.NavigationMode;

import coupons.presentation.ActionRouter;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class DialogScreen implements Function4 {
    public final int variant;
    public final Function1 onSelect;
    public final Function0 onBack;

    /**
     * The constructor takes only a LambdaDispatcher and an ActionRouter, so the fields keep those
     * concrete types behind their Function1 and Function0 declarations.
     */
    public DialogScreen(LambdaDispatcher onSelect, ActionRouter onBack, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        // Variant 0 and every other value take separate branches with identical bodies, so any int
        // renders the same screen.
        switch (variant) {
            case 0:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) o;
                    NavBackStackEntry entry = (NavBackStackEntry) o1;
                    Composer composer = (Composer) o2;
                    // The fourth argument must be a Number; any other type throws
                    // ClassCastException before anything is drawn.
                    ComposeNavHelper.validateEntry((Number) o3, scope, "$this$composable", entry, "it");
                    DealerScreensKt.ChooseScreen(NavigationMode.Replace, null, onSelect, onBack, composer, 54);
                    return Unit.INSTANCE;
                }
            default:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) o;
                    NavBackStackEntry entry = (NavBackStackEntry) o1;
                    Composer composer = (Composer) o2;
                    ComposeNavHelper.validateEntry((Number) o3, scope, "$this$composable", entry, "it");
                    DealerScreensKt.ChooseScreen(NavigationMode.Replace, null, onSelect, onBack, composer, 54);
                    return Unit.INSTANCE;
                }
        }
    }
}
