/*
 * Producer that sets MapController's mutableState to null and returns Unit. owner must be a
 * MapController at runtime, or the cast throws ClassCastException.
 */
package app.map;

import kotlin.Unit;

import app.action3.Producer;

import app.maptiles.MapController;

public final class DismissAction implements Producer {

    public final AccountRepository owner;

    public DismissAction(AccountRepository owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        MapController ctrl = (MapController)owner;
        ctrl.mutableState.setValue(null);
        return Unit.INSTANCE;
    }
}
