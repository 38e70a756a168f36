/*
 * Producer that wraps the subtitle of the SpinScreenModel behind its SessionHandle in a new Spin,
 * or returns null when the subtitle is null.
 */
package app.biometric.spin;

import app.action3.Producer;
import app.spin.SpinScreenModel;
import app.spin2.Spin;

public final class UserDataSupplier implements Producer {

    public final SessionHandle owner;

    public UserDataSupplier(SessionHandle sessionHandle) {
        this.owner = sessionHandle;
    }

    @Override
    public final Object invoke() {
        String str = ((SpinScreenModel) this.owner).subtitle;
        if (str != null) {
            return new Spin(str);
        }
        return null;
    }
}
