package app.deeplink5;

/**
 * Marker type with no members: the flag holder that ToggleFlagAction casts to FlagStore.
 */
public interface ApiClient2 {
}
