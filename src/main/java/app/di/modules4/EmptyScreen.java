package app.di.modules4;

import Xt.D_2;

import app.compose3.ComposeNavHelper;

/** Navigation destination that draws nothing. */
public final class EmptyScreen implements mu.r_2 {
    public static final EmptyScreen INSTANCE = new EmptyScreen();

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        // Arguments arrive untyped in the navigation destination order: scope, back stack entry,
        // composer, changed flags.
        U.i_2 scope = (U.i_2) o;
        b4.l_2 entry = (b4.l_2) o1;
        u0.o_2 composer = (u0.o_2) o2;
        // Checks the scope and entry arguments before rendering; nothing else is drawn afterwards.
        ComposeNavHelper.validateEntry((Number) o3, scope, "$this$composable", entry, "it");
        return D_2.a;
    }
}
