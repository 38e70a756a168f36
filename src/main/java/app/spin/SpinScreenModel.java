package app.spin;

import app.biometric.spin.SessionHandle;
import app.spin2.SpinCommand;

/**
 * Holds the titles and the current {@link SpinCommand}.
 */
public final class SpinScreenModel implements SessionHandle {

    public final Ku.c_2 store = Ku.d_2.a();

    public String title;

    public String subtitle;

    public SpinCommand status;
}
