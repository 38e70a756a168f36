/*
 * Zero-argument callback that forwards one contact field of a TestDriveDealerContact to a
 * one-argument callback, then returns Unit.
 */
package app.screens;

import kotlin.Unit;

import app.testdrive.TestDriveDealerContact;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionLambda implements Function0 {

    public final int mode;
    public final Function1 callback;
    public final TestDriveDealerContact data;

    public ActionLambda(Function1 callback, TestDriveDealerContact data, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        // Mode 0 sends the phone number; every other mode, for example 1 or 5, sends the email.
        switch (mode) {
            case 0:
                String phone = data.getPhone();
                callback.invoke(phone);
                return Unit.INSTANCE;

            default:
                String email = data.getEmail();
                callback.invoke(email);
                return Unit.INSTANCE;
        }
    }
}
