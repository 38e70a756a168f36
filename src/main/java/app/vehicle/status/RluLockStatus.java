package app.vehicle.status;

import app.base.LabeledBase;

public final class RluLockStatus extends LabeledBase {
    /**
     * Single shared status whose label is "RluLock".
     */
    public static final RluLockStatus lockStatus = new RluLockStatus("RluLock");

    /** The shared status under the name the access effects read it by. */
    public static final RluLockStatus INSTANCE = lockStatus;

    public RluLockStatus(String label) {
        super(label);
    }
}
