/*
 * Navigates to the guest user detail destination after writing to the session's pending request
 * slot, which GuestUserDetailProvider reads to choose between a success and an error result.
 */
package app.search;

import kotlin.Unit;

import app.action3.Producer;

import app.analytics3.ActionKind;

import app.flags3.Navigator;

import app.garage2.GarageStateHolder;

import vehicle.user.VehicleUser;

public final class GuestUserDetailNavigation implements Producer {
    public GuestUserDetailNavigation(Navigable navigator, CarStatusRepository session) {
        this.navigator = navigator;
        this.session = session;
    }

    @Override
    public Object invoke() {
        Unit result = Unit.INSTANCE;
        ((GarageStateHolder) session).pendingRequest = (VehicleUser) (Object) result;
        ((Navigator) navigator).navigate(ActionKind.GuestUserDetail);
        return result;
    }

    public final Navigable navigator;
    public final CarStatusRepository session;
}
