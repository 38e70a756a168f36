/*
 * Producer that returns the status field of the SpinScreenModel behind its SessionHandle on each
 * call.
 */
package app.biometric.spin;

import app.action3.Producer;
import app.spin.SpinScreenModel;

public final class RawValueSupplier implements Producer {

    public final SessionHandle owner;

    public RawValueSupplier(SessionHandle sessionHandle) {
        this.owner = sessionHandle;
    }

    @Override
    public final Object invoke() {
        return ((SpinScreenModel) this.owner).status;
    }
}
