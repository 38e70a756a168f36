package app.spin;

import app.biometric.spin.SessionHandle;
import app.spin2.SpinCommand;

/**
 * Holds the titles and the current {@link SpinCommand}.
 */
public final class SpinScreenModel implements SessionHandle {

    public final kotlinx.coroutines.sync.Mutex store = kotlinx.coroutines.sync.MutexKt.Mutex(false);

    public String title;

    public String subtitle;

    public Object status;
}
