package app.flow7;

/**
 * Marker type of what a ValueGetter reads from; ValueGetter casts it to app.state.ValueHolder.
 */
public interface ValueSource {
}
