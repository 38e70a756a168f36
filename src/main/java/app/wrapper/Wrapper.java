/*
 * StatusSource adapter that holds an ErrorCallbackTask as its delegate and adds no behaviour of
 * its own.
 */
package app.wrapper;

import app.vehicle.status2.StatusSource;

public final class Wrapper implements StatusSource {
    public final ErrorCallbackTask delegate;

    public Wrapper(ErrorCallbackTask errorCallbackTask) {
        this.delegate = errorCallbackTask;
    }
}
