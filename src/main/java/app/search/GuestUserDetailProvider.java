/*
 * Turns the session's pending guest user into a result: a SuccessResult wrapping the user, or an
 * ErrorResult when no user is stored.
 */
package app.search;

import app.action3.Producer;

import app.flow3.ErrorResult;
import app.flow3.SuccessResult;

import app.garage2.GarageStateHolder;

import vehicle.user.VehicleUser;

public final class GuestUserDetailProvider implements Producer {
    public GuestUserDetailProvider(CarStatusRepository session) { this.session = session; }

    @Override
    public Object invoke() {
        VehicleUser guest = ((GarageStateHolder) session).pendingRequest;
        // The error carries an IllegalStateException, a fresh random UUID string, the current time
        // in milliseconds and reason General.
        return guest != null ? (Object) new SuccessResult(guest)
                : new ErrorResult(new IllegalStateException("Guest user is not selected"), null, java.util.UUID.randomUUID().toString(), null, System.currentTimeMillis(), app.flow3.ErrorReason.General);
    }

    public final CarStatusRepository session;
}
