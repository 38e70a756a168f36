/*
 * Supplies the content of a navigation destination in one of two forms, chosen by the constructor
 * used: a list form that draws WelviViaComposables.WelviViaContent and a string form that draws
 * OverviewScreens.showOverview. invoke takes the scope, back stack entry, Composer and number that
 * a navigation composable hands to its content. It passes the scope, the entry and that number to
 * ComposeNavHelper.checkParameters, then forwards the stored data and callbacks to the chosen
 * screen.
 */
package app.charging.navigation;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.compose.LambdaDispatcher;
import app.compose3.ComposeNavHelper;
import app.ui9.WelviViaComposables;
import app.screens2.OverviewScreens;
import tordelin.connection.ActionTask;

import androidx.compose.runtime.Composer;

public final class DestinationContent implements Function4 {
    /**
     * Set only by the constructors: 0 for the list form and 1 for the string form.
     */
    public final int variant;
    public final Function0 onAction;
    public final Function1 onNavigate;
    /**
     * Kept as a plain Function1 in the list form and passed on uncast. In the string form it is
     * cast to LambdaDispatcher, and the string constructor only ever stores one there.
     */
    public final Function1 onRetry;
    public final Function1 onSelect;
    /**
     * Holds the ArrayList in variant 0 and the String in variant 1. invoke casts it back according
     * to variant, so each value has to stay paired with the constructor that set it.
     */
    public final Object data;

    /**
     * List form. Each argument goes into a field that invoke later passes to WelviViaContent in
     * the same position: list, navigate, retry, action, select.
     */
    public DestinationContent(ArrayList list, LambdaDispatcher lambdaDispatcher, Function1 function1, ActionTask actionTask, LambdaDispatcher lambdaDispatcher2) {
        this.variant = 0;
        this.data = list;
        this.onNavigate = lambdaDispatcher;
        this.onRetry = function1;
        this.onAction = actionTask;
        this.onSelect = lambdaDispatcher2;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                androidx.compose.animation.AnimatedContentScope composableLambda = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ComposeNavHelper.checkParameters((Number) obj4, composableLambda, "$this$composable", navBackStackEntry, "it");
                ArrayList list = (ArrayList) this.data;
                LambdaDispatcher lambdaDispatcher = (LambdaDispatcher) this.onNavigate;
                ActionTask actionTask = (ActionTask) this.onAction;
                LambdaDispatcher lambdaDispatcher2 = (LambdaDispatcher) this.onSelect;
                // The final 384 is passed as a fixed value. DestinationContentWrapper draws the
                // same screen, with the same argument order, but computes this last argument from
                // its stored flags.
                WelviViaComposables.WelviViaContent(list, lambdaDispatcher, this.onRetry, actionTask, lambdaDispatcher2, composer, 384);
                return Unit.INSTANCE;
            default:
                androidx.compose.animation.AnimatedContentScope composableLambda2 = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry2 = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                ComposeNavHelper.checkParameters((Number) obj4, composableLambda2, "$this$composable", navBackStackEntry2, "it");
                LambdaDispatcher lambdaDispatcher3 = (LambdaDispatcher) this.onNavigate;
                LambdaDispatcher lambdaDispatcher4 = (LambdaDispatcher) this.onRetry;
                LambdaDispatcher lambdaDispatcher5 = (LambdaDispatcher) this.onSelect;
                ActionTask actionTask2 = (ActionTask) this.onAction;
                // The string form keeps the constructor's order of dispatchers (navigate, retry,
                // select), puts the ActionTask last and passes 0 as the final argument.
                OverviewScreens.showOverview((String) this.data, lambdaDispatcher3, lambdaDispatcher4, lambdaDispatcher5, actionTask2, composer2, 0);
                return Unit.INSTANCE;
        }
    }

    /**
     * String form. The three LambdaDispatchers fill onNavigate, onRetry and onSelect in that
     * order, which is the order invoke forwards them.
     */
    public DestinationContent(String str, LambdaDispatcher lambdaDispatcher, LambdaDispatcher lambdaDispatcher2, LambdaDispatcher lambdaDispatcher3, ActionTask actionTask) {
        this.variant = 1;
        this.data = str;
        this.onNavigate = lambdaDispatcher;
        this.onRetry = lambdaDispatcher2;
        this.onSelect = lambdaDispatcher3;
        this.onAction = actionTask;
    }
}
