package media;

/** Told when the media player is ready to play. */
public interface PlayerListener {
    void onReady();
}
