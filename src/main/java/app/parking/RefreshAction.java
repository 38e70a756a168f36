/*
 * Producer whose only effect is opening subscriptions through viewModel, which must be a Navigator
 * at runtime; it returns Unit.
 */
package app.parking;

import kotlin.Unit;

import app.action3.Producer;

import app.flags3.Navigator;

public final class RefreshAction implements Producer {
    public final MessagesDependencies viewModel;

    public RefreshAction(MessagesDependencies messagesDependencies) {
        this.viewModel = messagesDependencies;
    }

    @Override
    public final Object invoke() {
        ((Navigator) this.viewModel).navigateToSubscriptions();
        return Unit.INSTANCE;
    }
}
