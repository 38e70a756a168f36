package app.di.modules4;

import Xt.D_2;

import app.screens2.DealerScreensKt;

import app.compose.LambdaDispatcher;

import app.compose3.ComposeNavHelper;

import payment.NavigationMode;

import coupons.presentation.ActionRouter;

/**
 * Destination for the choose screen; both variants currently render the same call, so the variant
 * does not affect the output.
 */
public final class DialogScreen implements mu.r_2 {
    public final int variant;
    public final mu.l_2 onSelect;
    public final mu.a_2 onBack;

    public DialogScreen(LambdaDispatcher onSelect, ActionRouter onBack, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        switch (variant) {
            case 0:
                {
                    U.i_2 scope = (U.i_2) o;
                    b4.l_2 entry = (b4.l_2) o1;
                    u0.o_2 composer = (u0.o_2) o2;
                    ComposeNavHelper.validateEntry((Number) o3, scope, "$this$composable", entry, "it");
                    // The choose screen always opens in Replace mode with no initial selection; 54
                    // is the change-flags value passed to it.
                    DealerScreensKt.ChooseScreen(NavigationMode.Replace, null, onSelect, onBack, composer, 54);
                    return D_2.a;
                }
            default:
                {
                    U.i_2 scope = (U.i_2) o;
                    b4.l_2 entry = (b4.l_2) o1;
                    u0.o_2 composer = (u0.o_2) o2;
                    ComposeNavHelper.validateEntry((Number) o3, scope, "$this$composable", entry, "it");
                    DealerScreensKt.ChooseScreen(NavigationMode.Replace, null, onSelect, onBack, composer, 54);
                    return D_2.a;
                }
        }
    }
}
