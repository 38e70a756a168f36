/*
 * Lazy log message supplier with three shared instances for three fixed messages, picked by mode.
 */
package car.pairing;

import kotlin.jvm.functions.Function0;

public final class LogMessages implements Function0 {
    /**
     * Modes 0, 1 and 2 match the switch cases below.
     */
    public static final LogMessages UNCAUGHT_EXCEPTION = new LogMessages(0);
    public static final LogMessages SCAN_FAILED = new LogMessages(1);
    public static final LogMessages REGISTRATION_FAILED = new LogMessages(2);
    public final int mode;

    public LogMessages(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return "handleException(): Uncaught exception occurred in coroutines";
            case 1:
                return "startScanningForVehicles(): Failed to start scanning";
            // Also returned for any mode other than 0 or 1, so REGISTRATION_FAILED and an unknown
            // mode give the same text.
            default:
                return "updateRegisteredPairings(): Failed to register vehicles";
        }
    }
}
