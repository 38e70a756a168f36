package keys;

/** Equality of two packed Compose keys (see app.ui10.ViewDisposer.toLongKey). */
public final class KeyCodeMatcher {
    private KeyCodeMatcher() {
    }

    public static boolean matches(long key, long other) {
        return key == other;
    }
}
