package app.action6;

import app.state5.BaseViewModel;

import app.vehicle.coroutines.LastVersionChecker;

/**
 * View model with no listener behaviour of its own, holding one LastVersionChecker.
 */
public final class ActionWrapper extends BaseViewModel {
    public final LastVersionChecker action;

    public ActionWrapper(LastVersionChecker action) {
        // Every instance shares the same stateless listener.
        super(EmptyActionHandler.INSTANCE);
        this.action = action;
    }

    /** Continue: records the current version as seen (the checker's job), in the view model scope. */
    public final void onContinue() {
        runAction((kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>)
                (scope, continuation) -> action.checkLastVersion(continuation));
    }
}
