package app.screens;

import Xt.D_2;

import app.testdrive.TestDriveDealerContact;

import mu.a_2;
import mu.l_2;

/**
 * Mode 0 passes data.phone to callback, and any other mode passes data.email. A null value is
 * passed along as it is.
 */
public final class ActionLambda implements a_2 {

    public final int mode;
    public final l_2 callback;
    public final TestDriveDealerContact data;

    public ActionLambda(l_2 callback, TestDriveDealerContact data, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                String phone = data.phone;
                callback.invoke(phone);
                return D_2.a;

            default:
                String email = data.email;
                callback.invoke(email);
                return D_2.a;
        }
    }
}
