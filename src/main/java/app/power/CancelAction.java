/*
 * Producer that casts its stored KeyStatus to Navigator, calls cancel on it and returns Unit.
 */
package app.power;

import app.action3.Producer;

import app.flags3.Navigator;

import kotlin.Unit;

public final class CancelAction implements Producer {

    public final KeyStatus controller;

    public CancelAction(KeyStatus keyStatus) {
        this.controller = keyStatus;
    }

    @Override
    public Object invoke() {
        ((Navigator) this.controller).cancel();
        return Unit.INSTANCE;
    }
}
