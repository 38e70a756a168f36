/*
 * Producer, also typed as CarStatusRepository, that returns MapController's state. owner must be a
 * MapController at runtime.
 */
package app.map;

import app.action3.Producer;

import app.maptiles.MapController;

public final class ReadOwnerGetter implements Producer, CarStatusRepository {

    public final AccountRepository owner;

    public ReadOwnerGetter(AccountRepository owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ((MapController)owner).state;
    }
}
