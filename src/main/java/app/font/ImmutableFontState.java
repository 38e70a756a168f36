/*
 * A FontResult whose value and loaded flag are fixed at construction, unlike DelegatedFontState,
 * which reads a live loader.
 */
package app.font;

public final class ImmutableFontState implements FontResult {
    public final Object value;
    public final boolean cached;

    public ImmutableFontState(Object value, boolean isLoaded) {
        this.value = value;
        this.cached = isLoaded;
    }

    @Override
    public final boolean isLoaded() {
        return this.cached;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
