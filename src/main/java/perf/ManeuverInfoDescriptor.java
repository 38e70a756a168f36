package perf;

/**
 * The log wrapper that PerfLogger shares: one instance per process, created by the first logger
 * under this class's lock.
 */
public final class ManeuverInfoDescriptor {
    /** The shared instance; null until the first PerfLogger is built. */
    public static ManeuverInfoDescriptor instance;

    /** The mode the wrapper was created with (0 is the default). */
    public final int mode;

    public ManeuverInfoDescriptor(int mode) {
        this.mode = mode;
    }
}
