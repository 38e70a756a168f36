package app.di.modules4;

import Xt.D_2;

import callbacks.ScreenCallback;

import composables.FeedbackScreen;

import app.compose.LambdaDispatcher;

import app.compose3.ComposeNavHelper;
import navhelper.NavigateLambda;

import u0.W_2;

/**
 * Destination that reads the current feedback state from the view model on each composition and
 * passes it, with the stored callbacks, to the feedback screen.
 */
public final class ViewModelScreen implements mu.r_2 {
    public final mu.a_2 onClose;
    public final mu.l_2 onValueChange;
    public final String title;
    public final mu.a_2 onFirstAction;
    public final mu.a_2 onSecondAction;
    public final mu.a_2 onThirdAction;
    public final mu.l_2 onNavigate;
    public final mu.l_2 onResult;
    public final W_2 viewModel;

    /**
     * The callbacks are kept as general function types; invoke casts each back to the type it was
     * constructed with.
     */
    public ViewModelScreen(ScreenCallback onClose, LambdaDispatcher onValueChange, String title, ScreenCallback onFirstAction, ScreenCallback onSecondAction, ScreenCallback onThirdAction, NavigateLambda onNavigate, LambdaDispatcher onResult, W_2 viewModel) {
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
        U.i_2 scope = (U.i_2) o;
        b4.l_2 entry = (b4.l_2) o1;
        u0.o_2 composer = (u0.o_2) o2;
        ComposeNavHelper.validateEntry((Number) o3, scope, "$this$composable", entry, "it");
        // The state is read inside composition so that the screen shows the view model's latest
        // value.
        BraveLinState state = ((BraveLinViewModel) viewModel.getValue()).getState();
        ScreenCallback onClose = (ScreenCallback) this.onClose;
        LambdaDispatcher onValueChange = (LambdaDispatcher) this.onValueChange;
        ScreenCallback onFirstAction = (ScreenCallback) this.onFirstAction;
        ScreenCallback onSecondAction = (ScreenCallback) this.onSecondAction;
        ScreenCallback onThirdAction = (ScreenCallback) this.onThirdAction;
        NavigateLambda onNavigate = (NavigateLambda) this.onNavigate;
        LambdaDispatcher onResult = (LambdaDispatcher) this.onResult;
        FeedbackScreen.Content(state, onClose, onValueChange, title, onFirstAction, onSecondAction, onThirdAction, onNavigate, onResult, composer, 0);
        return D_2.a;
    }
}
