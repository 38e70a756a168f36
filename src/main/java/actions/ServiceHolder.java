/*
 * Holds one LastCrashRecorder, set once by the constructor and exposed through a public final
 * field.
 */
package actions;

import app.crash2.LastCrashRecorder;

public final class ServiceHolder {
    public final LastCrashRecorder service;

    public ServiceHolder(LastCrashRecorder lastCrashRecorder) {
        this.service = lastCrashRecorder;
    }
}
