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
}
