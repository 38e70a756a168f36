package app.vehicle5;

import app.analytics3.ActionKind;

/**
 * The navigator as the garage and enrollment actions hold it; the app's Navigator implements it.
 */
public interface ReaderContext {
    void navigateTo(ActionKind action);
}
