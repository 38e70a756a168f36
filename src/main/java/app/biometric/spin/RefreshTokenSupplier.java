/*
 * Producer that wraps the title of the SpinScreenModel behind its SessionHandle in a new Spin,
 * returning null when the title is null.
 */
package app.biometric.spin;

import app.action3.Producer;
import app.spin.SpinScreenModel;
import app.spin2.Spin;

public final class RefreshTokenSupplier implements Producer {

    public final SessionHandle owner;

    public RefreshTokenSupplier(SessionHandle sessionHandle) {
        this.owner = sessionHandle;
    }

    @Override
    public final Object invoke() {
        String str = ((SpinScreenModel) this.owner).title;
        if (str != null) {
            return new Spin(str);
        }
        return null;
    }
}
