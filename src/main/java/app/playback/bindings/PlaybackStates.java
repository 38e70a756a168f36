package app.playback.bindings;

/**
 * Holds two prebuilt content wrappers, each pairing a content singleton with a fixed integer key.
 */
public abstract class PlaybackStates {
    public static final C0.f_2 idleState = new C0.f_2(
            LazyItemContent.INSTANCE, false, -1275244281);

    public static final C0.f_2 activeState = new C0.f_2(
            NewsPreviewContent.INSTANCE, false, -257300001);
}
