/*
 * Draws navigation destinations whose input comes from a MutableState, with the destination chosen
 * by variant. Branch 0 reads a HistoryState and passes its records, from and to values, together
 * with the ActionTask, to ScreenHelpers.ExportPdfContent. The other branches read a nullable
 * value. When the value is present they draw the matching screen; when it is null they draw
 * nothing and call onAction instead during that composition.
 */
package app.charging.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import app.compose3.ComposeNavHelper;
import app.ui9.ScreenHelpers;
import pages.LocationScreens;
import app.ui10.PrivorioScreensKt;
import app.screens2.PrivorioAuthModeScreens;
import app.viewmodel7.PrivorioAuthModeStatus;
import app.viewmodel7.LordeRiaStatus;
import tordelin.connection.ActionTask;

import history.HistoryState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class StateContent implements Function4 {
    /**
     * Set to 0 by the two-argument constructor and otherwise to the given int. 0 selects the
     * history export, 1 the LordeRiaStatus screen, 2 the auth-mode screen, and any other value the
     * String-based location screen.
     */
    public final int variant;
    public final Function0 onAction;
    /**
     * Its value type must match the variant: HistoryState for 0, LordeRiaStatus for 1,
     * PrivorioAuthModeStatus for 2 and String otherwise. A mismatch makes the cast in invoke throw
     * ClassCastException.
     */
    public final MutableState subscribeToStatusUpdates;

    public StateContent(ActionTask actionTask, MutableState mutableState) {
        this.variant = 0;
        this.onAction = actionTask;
        this.subscribeToStatusUpdates = mutableState;
    }

    /**
     * Unlike the first constructor, this one takes the state first and lets the caller choose the
     * variant, including 0.
     */
    public StateContent(MutableState mutableState, ActionTask actionTask, int i) {
        this.variant = i;
        this.subscribeToStatusUpdates = mutableState;
        this.onAction = actionTask;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit;
        switch (this.variant) {
            case 0:
                androidx.compose.animation.AnimatedContentScope composableLambda = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ComposeNavHelper.checkParameters((Number) obj4, composableLambda, "$this$composable", navBackStackEntry, "it");
                State mutableState = this.subscribeToStatusUpdates;
                // The state is read three times, once per HistoryState field. onAction is cast to
                // ActionTask here, while the other branches only call it as a Function0.
                ScreenHelpers.ExportPdfContent((ActionTask) this.onAction, ((HistoryState) mutableState.getValue()).records, ((HistoryState) mutableState.getValue()).from, ((HistoryState) mutableState.getValue()).to, composer, 0);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.animation.AnimatedContentScope composableLambda2 = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry2 = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                ComposeNavHelper.checkParameters((Number) obj4, composableLambda2, "$this$composable", navBackStackEntry2, "it");
                LordeRiaStatus lordeRiaStatus = (LordeRiaStatus) this.subscribeToStatusUpdates.getValue();
                // unit records whether the screen was drawn: it stays null exactly when the state
                // held no status.
                if (lordeRiaStatus != null) {
                    PrivorioScreensKt.ChangeNameScreen(lordeRiaStatus, composer2, 0);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                // With no status, onAction is called from inside composition, and it is called
                // again on each recomposition while the value stays null.
                if (unit == null) {
                    this.onAction.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                androidx.compose.animation.AnimatedContentScope composableLambda3 = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry3 = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer3 = (Composer) obj3;
                ComposeNavHelper.checkParameters((Number) obj4, composableLambda3, "$this$composable", navBackStackEntry3, "it");
                PrivorioAuthModeStatus privorioAuthModeStatus = (PrivorioAuthModeStatus) this.subscribeToStatusUpdates.getValue();
                if (privorioAuthModeStatus != null) {
                    // Same shape as the LordeRiaStatus branch: draw when present, otherwise fall
                    // back to onAction below.
                    PrivorioAuthModeScreens.PrivorioAuthModeScreen(privorioAuthModeStatus, composer3, 0);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    this.onAction.invoke();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.animation.AnimatedContentScope composableLambda4 = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry4 = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer4 = (Composer) obj3;
                ComposeNavHelper.checkParameters((Number) obj4, composableLambda4, "$this$composable", navBackStackEntry4, "it");
                // Cast to String. A null value takes the same onAction path as the two status
                // branches.
                String str = (String) this.subscribeToStatusUpdates.getValue();
                if (str != null) {
                    LocationScreens.PrivorioLocationScreen(str, composer4, 0);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    this.onAction.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
