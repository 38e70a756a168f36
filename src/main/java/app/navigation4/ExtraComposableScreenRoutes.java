/*
 * Works like ComposableScreenRoutes: each instance's id picks one screen composable, and invoke
 * calls that screen after casting and checking the navigation arguments. The shared constants use
 * ids 0 to 18. Several ids share a screen: ids 9 to 13 all call p6_2.c, and ids 15 to 18, along
 * with any id outside 0 to 17, call p6_2.d. The composer is the only argument forwarded to a
 * screen, always with change flags of 0.
 */
package app.navigation4;

import app.ui9.A0_2;
import app.ui9.G5_2;
import app.ui9.x0_2;

import app.screens2.Z3_2;
import app.screens2.c4_2;

import app.ui10.p6_2;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import app.compose3.ComposeNavHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Further content lambdas for composable navigation destinations; {@code id}
 * selects which screen is rendered.
 */
public final class ExtraComposableScreenRoutes implements Function4 {
    /**
     * Nineteen shared instances with ids 0 through 18. SCREEN_18 has no case of its own and lands
     * in the default branch.
     */
    public static final ExtraComposableScreenRoutes SCREEN_0 = new ExtraComposableScreenRoutes(0);
    public static final ExtraComposableScreenRoutes SCREEN_1 = new ExtraComposableScreenRoutes(1);
    public static final ExtraComposableScreenRoutes SCREEN_2 = new ExtraComposableScreenRoutes(2);
    public static final ExtraComposableScreenRoutes SCREEN_3 = new ExtraComposableScreenRoutes(3);
    public static final ExtraComposableScreenRoutes SCREEN_4 = new ExtraComposableScreenRoutes(4);
    public static final ExtraComposableScreenRoutes SCREEN_5 = new ExtraComposableScreenRoutes(5);
    public static final ExtraComposableScreenRoutes SCREEN_6 = new ExtraComposableScreenRoutes(6);
    public static final ExtraComposableScreenRoutes SCREEN_7 = new ExtraComposableScreenRoutes(7);
    public static final ExtraComposableScreenRoutes SCREEN_8 = new ExtraComposableScreenRoutes(8);
    public static final ExtraComposableScreenRoutes SCREEN_9 = new ExtraComposableScreenRoutes(9);
    public static final ExtraComposableScreenRoutes SCREEN_10 = new ExtraComposableScreenRoutes(10);
    public static final ExtraComposableScreenRoutes SCREEN_11 = new ExtraComposableScreenRoutes(11);
    public static final ExtraComposableScreenRoutes SCREEN_12 = new ExtraComposableScreenRoutes(12);
    public static final ExtraComposableScreenRoutes SCREEN_13 = new ExtraComposableScreenRoutes(13);
    public static final ExtraComposableScreenRoutes SCREEN_14 = new ExtraComposableScreenRoutes(14);
    public static final ExtraComposableScreenRoutes SCREEN_15 = new ExtraComposableScreenRoutes(15);
    public static final ExtraComposableScreenRoutes SCREEN_16 = new ExtraComposableScreenRoutes(16);
    public static final ExtraComposableScreenRoutes SCREEN_17 = new ExtraComposableScreenRoutes(17);
    public static final ExtraComposableScreenRoutes SCREEN_18 = new ExtraComposableScreenRoutes(18);
    /**
     * Set once by the constructor and read only by the switch in invoke.
     */
    public final int id;

    /**
     * Any int is accepted. Ids outside 0 to 17, such as -1 or 19, render p6_2.d through the
     * default branch.
     */
    public ExtraComposableScreenRoutes(int id) {
        this.id = id;
    }

    /**
     * Arguments arrive in Function4 order: scope, back-stack entry, composer, change flags. A
     * mismatched type fails at its cast with ClassCastException before any screen runs.
     */
    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        // Eighteen numbered cases plus a default, all sharing the same cast-and-check prefix. Only
        // the final screen call differs between them.
        switch (id) {
            case 0:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    // As in every branch, the entry is checked but never read, so these screens
                    // receive no route arguments from the back stack.
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    // Cases 0 to 3 call A0_2 methods i, j, k and l, one letter per id. These
                    // continue the letters that ComposableScreenRoutes uses on the same class.
                    A0_2.i(composer, 0);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    A0_2.j(composer, 0);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    A0_2.k(composer, 0);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    A0_2.l(composer, 0);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    Z3_2.b(composer, 0);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    // Case 5 names its screen by full path instead of through an import.
                    app.ui.compose3.ChargingFilterScreenKt.filterScreen(composer, 0);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    c4_2.d(composer, 0);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    x0_2.a(composer, 0);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    G5_2.a(composer, 0);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    // Ids 9, 10, 11, 12 and 13 all call p6_2.c with identical arguments. To give
                    // one of them a screen of its own, only its case needs changing.
                    p6_2.c(composer, 0);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    p6_2.c(composer, 0);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    p6_2.c(composer, 0);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    p6_2.c(composer, 0);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    p6_2.c(composer, 0);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    // Case 14 sits between the p6_2.c and p6_2.d groups and is the only branch
                    // that calls into app.map3, by fully qualified name.
                    app.map3.PoiPickerScreenKt.PoiPickerRoute(composer, 0);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    // Ids 15, 16 and 17, and id 18 through the default, all call p6_2.d.
                    p6_2.d(composer, 0);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    p6_2.d(composer, 0);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    p6_2.d(composer, 0);
                    return Unit.INSTANCE;
                }
            // Catches SCREEN_18 and any other unmatched id. For example, new
            // ExtraComposableScreenRoutes(100) shows p6_2.d rather than failing.
            default:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    p6_2.d(composer, 0);
                    return Unit.INSTANCE;
                }
        }
    }
}
