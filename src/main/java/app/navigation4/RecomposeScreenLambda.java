/*
 * Stores a NavController, an argument, saved change flags and an id so a b4_2 composable can be
 * called again with the same inputs. Id 0 calls b4_2.f with the argument as a Function1; any other
 * id calls b4_2.g with it as a Modifier.
 */
package app.navigation4;

import app.screens2.b4_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Restart lambda that re-invokes a screen composable with updated change flags. */
public final class RecomposeScreenLambda implements Function2 {
    public final int id;
    public final NavController controller;
    /**
     * Must match the id: a Function1 for id 0 and a Modifier otherwise, or invoke's cast throws.
     */
    public final Object argument;
    public final int changed;

    public RecomposeScreenLambda(NavController controller, Object argument, int changed, int id) {
        this.id = id;
        this.controller = controller;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int id = this.id;
        Composer composer = (Composer) composerArg;
        Integer integer = (Integer) flagsArg;
        switch (id) {
            case 0:
                {
                    // The incoming flags are only touched, never used; null throws
                    // NullPointerException here.
                    integer.intValue();
                    // ORs in the lowest bit before updateChangedFlags; for example, changed 6
                    // becomes 7.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    b4_2.f(controller, (Function1) argument, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    integer.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    b4_2.g(controller, (Modifier) argument, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
