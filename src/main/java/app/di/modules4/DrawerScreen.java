package app.di.modules4;

import Xt.D_2;

import callbacks.ScreenCallback;

import composables.FeedbackDrawer;

import app.compose.LambdaDispatcher;

import app.compose3.ComposeNavHelper;
import navhelper.NavigateLambda;

import u0.W_2;

/**
 * Drawer form of the feedback destination, with three change callbacks and one close callback.
 */
public final class DrawerScreen implements mu.r_2 {
    public final W_2 viewModel;
    public final mu.l_2 onFirstChange;
    public final mu.l_2 onSecondChange;
    public final mu.l_2 onThirdChange;
    public final String title;
    public final mu.a_2 onClose;
    public final mu.l_2 onNavigate;
    public final mu.l_2 onResult;

    public DrawerScreen(W_2 viewModel, LambdaDispatcher onFirstChange, LambdaDispatcher onSecondChange, LambdaDispatcher onThirdChange, String title, ScreenCallback onClose, NavigateLambda onNavigate, LambdaDispatcher onResult) {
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
        U.i_2 scope = (U.i_2) o;
        b4.l_2 entry = (b4.l_2) o1;
        u0.o_2 composer = (u0.o_2) o2;
        ComposeNavHelper.validateEntry((Number) o3, scope, "$this$composable", entry, "it");
        // The feedback state is fetched on every composition rather than being held in the
        // destination.
        BraveLinState state = ((BraveLinViewModel) viewModel.getValue()).getState();
        LambdaDispatcher onFirstChange = (LambdaDispatcher) this.onFirstChange;
        LambdaDispatcher onSecondChange = (LambdaDispatcher) this.onSecondChange;
        LambdaDispatcher onThirdChange = (LambdaDispatcher) this.onThirdChange;
        ScreenCallback onClose = (ScreenCallback) this.onClose;
        NavigateLambda onNavigate = (NavigateLambda) this.onNavigate;
        LambdaDispatcher onResult = (LambdaDispatcher) this.onResult;
        FeedbackDrawer.Content(state, onFirstChange, onSecondChange, onThirdChange, title, onClose, onNavigate, onResult, composer, 0);
        return D_2.a;
    }
}
