/*
 * Adapts a stored composable content lambda to the four-argument form used for a navigation
 * destination. Given an animated content scope, a back stack entry, a composer and a changed-flags
 * number, it hands the scope, entry and number to ComposeNavHelper.checkComposableArgs. It then
 * calls the content with the stored action and the composer. The back stack entry is not passed
 * on, so the content sees only the action.
 */
package app.navigation;

import androidx.compose.animation.AnimatedContentScope;

import androidx.compose.runtime.internal.ComposableLambda;

import app.compose3.ComposeNavHelper;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

// Route content: invokes the composable content with the given action.
public final class ComposableRoute implements Function4 {
    public final Function3 content;
    public final Function0 action;
    public final int caseIndex;

    public ComposableRoute(ComposableLambda content, Function0 action, int caseIndex) {
        this.caseIndex = caseIndex;
        // The cast throws ClassCastException at construction if the given lambda is not a
        // Function3, which matters because the content is later invoked with three arguments.
        this.content = (Function3)content;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composableScope, Object backStackEntry, Object composer, Object i) {
        // This is passed to the content as its changed flags, so the content always receives 0
        // whatever the caller's i is.
        Integer zero = 0;

        // Cases 0, 1 and default run the same steps, so every caseIndex leads to the same call.
        switch(this.caseIndex) {
            case 0: {
                AnimatedContentScope scope = (AnimatedContentScope)composableScope;
                NavBackStackEntry entry = (NavBackStackEntry)backStackEntry;
                Composer composer0 = (Composer)composer;
                ComposeNavHelper.checkComposableArgs((Number)i, scope, "$this$composable", entry, "it");

                final Function3 content = (Function3)this.content;
                content.invoke(this.action, composer0, zero);

                return Unit.INSTANCE;
            }
            case 1: {
                AnimatedContentScope scope2 = (AnimatedContentScope)composableScope;
                NavBackStackEntry entry = (NavBackStackEntry)backStackEntry;
                Composer composer1 = (Composer)composer;
                ComposeNavHelper.checkComposableArgs((Number)i, scope2, "$this$composable", entry, "it");

                final Function3 content = (Function3)this.content;
                content.invoke(this.action, composer1, zero);

                return Unit.INSTANCE;
            }
            default: {
                AnimatedContentScope scope = (AnimatedContentScope)composableScope;
                NavBackStackEntry entry = (NavBackStackEntry)backStackEntry;
                Composer composer2 = (Composer)composer;
                ComposeNavHelper.checkComposableArgs((Number)i, scope, "$this$composable", entry, "it");

                final Function3 content = (Function3)this.content;
                content.invoke(this.action, composer2, zero);

                return Unit.INSTANCE;
            }
        }
    }
}
