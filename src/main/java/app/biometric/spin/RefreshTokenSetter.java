/*
 * Producer that writes a value into the title field of the SpinScreenModel behind its
 * SessionHandle, then returns Unit.
 */
package app.biometric.spin;

import app.action3.Producer;
import kotlin.Unit;
import app.spin.SpinScreenModel;
import app.spin2.Spin;

public final class RefreshTokenSetter implements Producer {

    /**
     * Must be a SpinScreenModel; invoke casts it.
     */
    public final SessionHandle owner;

    public RefreshTokenSetter(SessionHandle sessionHandle) {
        this.owner = sessionHandle;
    }

    @Override
    public final Object invoke() {
        ((SpinScreenModel) this.owner).title = ((Spin) (Object) Unit.INSTANCE).getValue();
        return Unit.INSTANCE;
    }
}
