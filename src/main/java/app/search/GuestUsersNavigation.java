/*
 * Sends the navigator to the guest users destination and returns Unit, casting the stored
 * Navigable to Navigator at call time.
 */
package app.search;

import kotlin.Unit;

import app.action3.Producer;

import app.analytics3.ActionKind;

import app.flags3.Navigator;

public final class GuestUsersNavigation implements Producer {
    public GuestUsersNavigation(Navigable navigator) { this.navigator = navigator; }

    @Override
    public Object invoke() {
        Unit result = Unit.INSTANCE;
        ((Navigator) navigator).navigate(ActionKind.GuestUsers);
        return result;
    }

    public final Navigable navigator;
}
