/*
 * Calls reset on the held view model and returns Unit. The NavigationHost given must also be a
 * Navigator, or invoke throws ClassCastException.
 */
package app.delivery;

import app.action3.Producer;

import app.flags3.Navigator;

import kotlin.Unit;

public final class ResetAction implements Producer {
    public final NavigationHost viewModel;

    public ResetAction(NavigationHost viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        ((Navigator) this.viewModel).reset();
        return Unit.INSTANCE;
    }
}
