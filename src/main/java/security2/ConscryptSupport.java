/*
 * Conscrypt checks: isEnabled reports CommissionWithSpecs.enabled, and isConscryptAtLeast21
 * compares the runtime Conscrypt version with 2.1.
 */
package security2;

import org.conscrypt.Conscrypt;

public abstract class ConscryptSupport {
    public static final boolean isEnabled() {
        return CommissionWithSpecs.enabled;
    }

    /**
     * A null version gives false. 3.0.0 gives true, 2.0.9 false and 2.1.0 true, since any patch
     * passes once major is 2 and minor is 1.
     */
    public static final boolean isConscryptAtLeast21() {
        Conscrypt.Version version = Conscrypt.version();
        if (version == null) {
            return false;
        }
        if (version.major() != 2) {
            return version.major() > 2;
        }
        if (version.minor() != 1) {
            if (version.minor() > 1) {
                return true;
            }
            return false;
        }
        return version.patch() >= 0;
    }
}
