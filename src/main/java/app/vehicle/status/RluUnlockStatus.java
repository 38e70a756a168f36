package app.vehicle.status;

import app.base.LabeledBase;

public final class RluUnlockStatus extends LabeledBase {
    /**
     * Single shared status whose label is "RluUnlock".
     */
    public static final RluUnlockStatus unlockStatus = new RluUnlockStatus("RluUnlock");

    /** The shared status under the name the access effects read it by. */
    public static final RluUnlockStatus INSTANCE = unlockStatus;

    public RluUnlockStatus(String label) {
        super(label);
    }
}
