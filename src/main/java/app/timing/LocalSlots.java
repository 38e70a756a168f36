package app.timing;

public abstract class LocalSlots {
    public static final int MARKER;

    static {
        MARKER = 0;
        // Allocates four thread-local slots; the array itself is not kept.
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal<>();
        }
    }
}
