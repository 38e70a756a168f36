/*
 * Producer that closes the given view model through its Navigator side and returns Unit. The cast
 * requires the ErrorCallbackTask to also be a Navigator.
 */
package app.activation;

import app.action3.Producer;

import app.flags3.Navigator;

import kotlin.Unit;

public final class CancelSupplier implements Producer {
    public final ErrorCallbackTask viewModel;
    public CancelSupplier(ErrorCallbackTask errorCallbackTask) {
        this.viewModel = errorCallbackTask;
    }
    @Override
    public final Object invoke() {
        ((Navigator) this.viewModel).close();
        return Unit.INSTANCE;
    }
}
