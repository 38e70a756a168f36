/*
 * Sends the navigator to the primary user detail destination and returns Unit, casting the stored
 * Navigable to Navigator when invoked.
 */
package app.search;

import kotlin.Unit;

import app.action3.Producer;

import app.analytics3.ActionKind;

import app.flags3.Navigator;

public final class PrimaryUserNavigation implements Producer {
    public PrimaryUserNavigation(Navigable navigator) { this.navigator = navigator; }

    @Override
    public Object invoke() {
        Unit result = Unit.INSTANCE;
        ((Navigator) navigator).navigate(ActionKind.PrimaryUserDetail);
        return result;
    }

    public final Navigable navigator;
}
