/*
 * Navigation-destination content that renders FeedbackScreen.Content from the current
 * BraveLinViewModel state. It holds four ScreenCallback actions (close and three numbered
 * actions), a value-change dispatcher, a title, a navigate lambda, a result dispatcher and the
 * view-model holder. Each invoke reads the state from the holder and forwards it with every
 * callback and the composer, passing 0 as the final argument.
 */
package app.di.modules4;


import callbacks.ScreenCallback;

import composables.FeedbackScreen;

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


public final class ViewModelScreen implements Function4 {
    public final Function0 onClose;
    public final Function1 onValueChange;
    public final String title;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    public final Function1 onNavigate;
    public final Function1 onResult;
    public final MutableState viewModel;

    /**
     * Each field is final and set only from a parameter of the matching concrete type, so the
     * downcasts in invoke hold.
     */
    public ViewModelScreen(ScreenCallback onClose, LambdaDispatcher onValueChange, String title, ScreenCallback onFirstAction, ScreenCallback onSecondAction, ScreenCallback onThirdAction, NavigateLambda onNavigate, LambdaDispatcher onResult, MutableState viewModel) {
        this.onClose = onClose;
        this.onValueChange = onValueChange;
        this.title = title;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onNavigate = onNavigate;
        this.onResult = onResult;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        AnimatedContentScope scope = (AnimatedContentScope) o;
        NavBackStackEntry entry = (NavBackStackEntry) o1;
        Composer composer = (Composer) o2;
        ComposeNavHelper.validateEntry((Number) o3, scope, "$this$composable", entry, "it");
        // The holder is read on each invocation, so a new view model placed in it is seen on the
        // next composition. A value of any other type throws ClassCastException.
        BraveLinState state = ((BraveLinViewModel) viewModel.getValue()).getState();
        ScreenCallback onClose = (ScreenCallback) this.onClose;
        LambdaDispatcher onValueChange = (LambdaDispatcher) this.onValueChange;
        ScreenCallback onFirstAction = (ScreenCallback) this.onFirstAction;
        ScreenCallback onSecondAction = (ScreenCallback) this.onSecondAction;
        ScreenCallback onThirdAction = (ScreenCallback) this.onThirdAction;
        NavigateLambda onNavigate = (NavigateLambda) this.onNavigate;
        LambdaDispatcher onResult = (LambdaDispatcher) this.onResult;
        // Argument order must match FeedbackScreen.Content: close comes before the value-change
        // dispatcher and the title, unlike the drawer screen's order.
        FeedbackScreen.Content(state, onClose, onValueChange, title, onFirstAction, onSecondAction, onThirdAction, onNavigate, onResult, composer, 0);
        return Unit.INSTANCE;
    }
}
