/*
 * Navigation-destination content that renders FeedbackDrawer.Content from the current
 * BraveLinViewModel state. The constructor stores a state holder, three change dispatchers, a
 * title, a close callback, a navigate lambda and a result dispatcher. Each invoke reads the view
 * model out of the holder and takes its state. It then passes that state to the drawer together
 * with all the callbacks and the composer.
 */
package app.di.modules4;


import callbacks.ScreenCallback;

import composables.FeedbackDrawer;

import app.compose.LambdaDispatcher;

import app.compose3.ComposeNavHelper;
import navhelper.NavigateLambda;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;


public final class DrawerScreen implements Function4 {
    public final MutableState viewModel;
    public final Function1 onFirstChange;
    public final Function1 onSecondChange;
    public final Function1 onThirdChange;
    public final String title;
    public final Function0 onClose;
    public final Function1 onNavigate;
    public final Function1 onResult;

    /**
     * Parameters have concrete types while the fields are declared as Function0 or Function1; the
     * fields are final and set only here, so the downcasts in invoke always succeed.
     */
    public DrawerScreen(MutableState viewModel, LambdaDispatcher onFirstChange, LambdaDispatcher onSecondChange, LambdaDispatcher onThirdChange, String title, ScreenCallback onClose, NavigateLambda onNavigate, LambdaDispatcher onResult) {
        this.viewModel = viewModel;
        this.onFirstChange = onFirstChange;
        this.onSecondChange = onSecondChange;
        this.onThirdChange = onThirdChange;
        this.title = title;
        this.onClose = onClose;
        this.onNavigate = onNavigate;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        AnimatedContentScope scope = (AnimatedContentScope) o;
        NavBackStackEntry entry = (NavBackStackEntry) o1;
        Composer composer = (Composer) o2;
        ComposeNavHelper.validateEntry((Number) o3, scope, "$this$composable", entry, "it");
        // The view model is read from the MutableState on every invocation, so a replaced view
        // model is picked up on the next composition. A value of any other type throws
        // ClassCastException here.
        BraveLinState state = ((BraveLinViewModel) viewModel.getValue()).getState();
        LambdaDispatcher onFirstChange = (LambdaDispatcher) this.onFirstChange;
        LambdaDispatcher onSecondChange = (LambdaDispatcher) this.onSecondChange;
        LambdaDispatcher onThirdChange = (LambdaDispatcher) this.onThirdChange;
        ScreenCallback onClose = (ScreenCallback) this.onClose;
        NavigateLambda onNavigate = (NavigateLambda) this.onNavigate;
        LambdaDispatcher onResult = (LambdaDispatcher) this.onResult;
        FeedbackDrawer.Content(state, onFirstChange, onSecondChange, onThirdChange, title, onClose, onNavigate, onResult, composer, 0);
        return Unit.INSTANCE;
    }
}
