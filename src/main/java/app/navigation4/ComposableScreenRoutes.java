/*
 * Maps a numeric id to one screen composable, so a single Function4 class can act as the content
 * lambda for many navigation destinations. Each shared constant carries a fixed id from 0 to 29.
 * When invoked with an AnimatedContentScope, a NavBackStackEntry, the Composer and a change-flags
 * number, invoke casts the four arguments and hands them to ComposeNavHelper.checkComposableArgs.
 * It then calls the screen chosen by the id, passing the composer and change flags of 0. An
 * instance holds nothing but its final id, so the same object can be reused in every composition,
 * and the back-stack entry is only checked, never read for route arguments.
 */
package app.navigation4;

import app.ui9.A0_2;
import app.ui9.B0_2;
import app.ui9.F5_2;
import app.ui9.e0_2;
import app.ui9.f0_2;
import app.ui9.s5;

import app.screens2.A2_2;
import app.screens2.B2_2;
import app.screens2.C2_2;
import app.screens2.D2_2;
import app.screens2.E2_2;
import app.screens2.F2_2;
import app.screens2.G2_2;
import app.screens2.d3_2;
import app.screens2.e3_2;
import app.screens2.i3_2;
import app.screens2.w4_2;
import app.screens2.x4_2;
import app.screens2.y2_2;
import app.screens2.z2_2;

import app.ui10.Q5_2;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import app.compose3.ComposeNavHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Content lambdas for composable navigation destinations; {@code id} selects
 * which screen is rendered.
 */
public final class ComposableScreenRoutes implements Function4 {
    /**
     * Thirty prebuilt instances with ids 0 through 29, one per destination. An instance holds only
     * its id, so callers can share these instead of constructing new ones. SCREEN_29 has no case
     * of its own and is served by the default branch.
     */
    public static final ComposableScreenRoutes SCREEN_0 = new ComposableScreenRoutes(0);
    public static final ComposableScreenRoutes SCREEN_1 = new ComposableScreenRoutes(1);
    public static final ComposableScreenRoutes SCREEN_2 = new ComposableScreenRoutes(2);
    public static final ComposableScreenRoutes SCREEN_3 = new ComposableScreenRoutes(3);
    public static final ComposableScreenRoutes SCREEN_4 = new ComposableScreenRoutes(4);
    public static final ComposableScreenRoutes SCREEN_5 = new ComposableScreenRoutes(5);
    public static final ComposableScreenRoutes SCREEN_6 = new ComposableScreenRoutes(6);
    public static final ComposableScreenRoutes SCREEN_7 = new ComposableScreenRoutes(7);
    public static final ComposableScreenRoutes SCREEN_8 = new ComposableScreenRoutes(8);
    public static final ComposableScreenRoutes SCREEN_9 = new ComposableScreenRoutes(9);
    public static final ComposableScreenRoutes SCREEN_10 = new ComposableScreenRoutes(10);
    public static final ComposableScreenRoutes SCREEN_11 = new ComposableScreenRoutes(11);
    public static final ComposableScreenRoutes SCREEN_12 = new ComposableScreenRoutes(12);
    public static final ComposableScreenRoutes SCREEN_13 = new ComposableScreenRoutes(13);
    public static final ComposableScreenRoutes SCREEN_14 = new ComposableScreenRoutes(14);
    public static final ComposableScreenRoutes SCREEN_15 = new ComposableScreenRoutes(15);
    public static final ComposableScreenRoutes SCREEN_16 = new ComposableScreenRoutes(16);
    public static final ComposableScreenRoutes SCREEN_17 = new ComposableScreenRoutes(17);
    public static final ComposableScreenRoutes SCREEN_18 = new ComposableScreenRoutes(18);
    public static final ComposableScreenRoutes SCREEN_19 = new ComposableScreenRoutes(19);
    public static final ComposableScreenRoutes SCREEN_20 = new ComposableScreenRoutes(20);
    public static final ComposableScreenRoutes SCREEN_21 = new ComposableScreenRoutes(21);
    public static final ComposableScreenRoutes SCREEN_22 = new ComposableScreenRoutes(22);
    public static final ComposableScreenRoutes SCREEN_23 = new ComposableScreenRoutes(23);
    public static final ComposableScreenRoutes SCREEN_24 = new ComposableScreenRoutes(24);
    public static final ComposableScreenRoutes SCREEN_25 = new ComposableScreenRoutes(25);
    public static final ComposableScreenRoutes SCREEN_26 = new ComposableScreenRoutes(26);
    public static final ComposableScreenRoutes SCREEN_27 = new ComposableScreenRoutes(27);
    public static final ComposableScreenRoutes SCREEN_28 = new ComposableScreenRoutes(28);
    public static final ComposableScreenRoutes SCREEN_29 = new ComposableScreenRoutes(29);
    /**
     * Selects the switch branch in invoke. It is fixed at construction, so one instance always
     * renders the same screen.
     */
    public final int id;

    /**
     * Accepts any int. Ids 0 to 28 reach their own case, while 29 and anything outside that range,
     * including negatives, fall through to the default branch. For example, new
     * ComposableScreenRoutes(42) renders the same screen as SCREEN_29.
     */
    public ComposableScreenRoutes(int id) {
        this.id = id;
    }

    /**
     * The four arguments arrive in Function4 order: animated scope, back-stack entry, composer,
     * change flags. Each cast throws ClassCastException if a different type is passed, and the
     * Number cast accepts any boxed number. Every branch returns Unit.INSTANCE, Kotlin's value for
     * no result, after the screen call has emitted its UI into the composer.
     */
    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        // Every branch repeats the same cast-and-check prefix and differs only in the screen call.
        // To add a destination, add a case with the next free id and a matching constant. Changing
        // an existing case number changes which screen the constant with that id shows.
        switch (id) {
            case 0:
                {
                    // These typed locals exist only to be handed to checkComposableArgs; the
                    // screen call itself uses the composer alone.
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    // The two strings are the Kotlin names of the lambda's receiver and its
                    // implicit parameter, and each is passed next to the value it labels. The
                    // change-flags value goes first as a Number.
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    // Passes 0 as the screen's change flags instead of forwarding changedArg, so
                    // the screen is called without any caller-supplied information about which of
                    // its inputs are unchanged.
                    i3_2.b(composer, 0);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    // Case 1 calls into app.ui9 rather than app.screens2. Destinations in this
                    // switch draw on several packages, so the import list decides which class a
                    // short name such as s5 refers to.
                    s5.i(composer, 0);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    // The prefix above is identical in all 30 branches, 29 numbered cases plus the
                    // default. A change to checkComposableArgs's parameters has to be repeated in
                    // each of them.
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    B2_2.c(composer, 0);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    E2_2.a(composer, 0);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    D2_2.a(composer, 0);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    // Case 5 names its screen class by a fully qualified path instead of an
                    // import, so a move of that class has to be reflected here directly.
                    app.billing.session.QuadaRiaScreens.showHomeMenu(composer, 0);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    y2_2.a(composer, 0);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    G2_2.a(composer, 0);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    z2_2.a(composer, 0);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    C2_2.d(composer, 0);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    A2_2.a(composer, 0);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    F2_2.b(composer, 0);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    w4_2.a(composer, 0);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    d3_2.c(composer, 0);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    x4_2.c(composer, 0);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    e3_2.c(composer, 0);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    e0_2.a(composer, 0);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    // Case 17 is the only branch in this switch that reaches app.ui10.
                    Q5_2.a(composer, 0);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    f0_2.c(composer, 0);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    // Cases 19 to 21 use fully qualified app.screens2 names, so a rename of these
                    // classes will not show up in the import list above.
                    app.screens2.H_2.c(composer, 0);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    app.screens2.G_2.d(composer, 0);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    app.screens2.E_2.a(composer, 0);
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    // Cases 22 to 25, case 28 and the default all call A0_2, each through a
                    // different method (c, d, e, f, g, h). For these ids the method letter, not
                    // the class, picks what is rendered.
                    A0_2.c(composer, 0);
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    A0_2.d(composer, 0);
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    A0_2.e(composer, 0);
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    A0_2.f(composer, 0);
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    // Case 26 calls B0_2.g, which is a different class from the A0_2.g used in
                    // case 28. Both come from app.ui9 and share method letters, so check the class
                    // before editing either one.
                    B0_2.g(composer, 0);
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    F5_2.a(composer, 0);
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    A0_2.g(composer, 0);
                    return Unit.INSTANCE;
                }
            // Handles id 29 and every id outside 0 to 28, so an unexpected id renders A0_2.h
            // instead of throwing. A new destination needs its own case above this branch, or it
            // will share this screen without any error.
            default:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                    NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                    Composer composer = (Composer) composerArg;
                    ComposeNavHelper.checkComposableArgs((Number) changedArg, scope, "$this$composable", entry, "it");
                    A0_2.h(composer, 0);
                    return Unit.INSTANCE;
                }
        }
    }
}
