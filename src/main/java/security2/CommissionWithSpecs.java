package security2;

import org.conscrypt.Conscrypt;

/**
 * Holds whether Conscrypt can serve as the TLS provider, as {@link ConscryptSupport#isEnabled()}
 * reads it: its classes must be on the class path, its native part must load, and its version must
 * be at least 2.1 ({@link ConscryptSupport#isConscryptAtLeast21()}). Worked out once, when first read.
 */
final class CommissionWithSpecs {
    static final boolean enabled = detect();

    private CommissionWithSpecs() {
    }

    private static boolean detect() {
        try {
            // Looked up without initialising it, so a missing library shows as a failed lookup.
            Class.forName("org.conscrypt.Conscrypt$Version", false, CommissionWithSpecs.class.getClassLoader());
            return Conscrypt.isAvailable() && ConscryptSupport.isConscryptAtLeast21();
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            return false;
        }
    }
}
