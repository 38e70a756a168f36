/*
 * Pairs the unpacked crypto holder, which is null when no crypto object was used, with the
 * authentication type, which is -1 when unknown.
 */
package biometric;

import app.capture.TrajectoryContext;

public final class BiometricAuthResult {
    public final TrajectoryContext cryptoObject;
    public final int authType;

    public BiometricAuthResult(TrajectoryContext trajectoryContext, int authType) {
        this.cryptoObject = trajectoryContext;
        this.authType = authType;
    }
}
