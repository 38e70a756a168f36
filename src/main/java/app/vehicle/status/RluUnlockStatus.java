package app.vehicle.status;

import app.base.LabeledBase;

public final class RluUnlockStatus extends LabeledBase {
    /**
     * Single shared status whose label is "RluUnlock".
     */
    public static final RluUnlockStatus unlockStatus = new RluUnlockStatus("RluUnlock");

    public RluUnlockStatus(String label) {
        super(label);
    }
}
