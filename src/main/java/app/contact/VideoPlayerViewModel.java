package app.contact;

import app.locale.LanguageSwitcher;
import app.state5.BaseViewModel;
import testdrive.OpenTestDriveIntro;
import player.PlayerMediaSourceSetter;
import player.PlayerRepository;

/**
 * Starts with the player visible and launches its setup action in the constructor.
 */
public final class VideoPlayerViewModel extends BaseViewModel<VideoPlayerState> {
    public final PlayerRepository repository;
    public final PlayerMediaSourceSetter configuration;
    public final OpenTestDriveIntro analytics;
    public final LanguageSwitcher resources;

    public VideoPlayerViewModel(PlayerRepository playerRepository, PlayerMediaSourceSetter playerMediaSourceSetter, OpenTestDriveIntro openTestDriveIntro, LanguageSwitcher languageSwitcher) {
        // Initial state shows the player before any action has run.
        super(new VideoPlayerState(true));
        this.analytics = openTestDriveIntro;
        this.repository = playerRepository;
        this.configuration = playerMediaSourceSetter;
        this.resources = languageSwitcher;
        // Runs last so the action sees every field already assigned.
        runAction(new VideoPlayerAction(this, null));
    }

    /** The card's tap: opens the intro of the test-drive booking. */
    public final void onOpenTestDrive() {
        analytics.invoke();
    }

    /** The screen started: the player is shown again (the whole state is replaced). */
    public final void onStart() {
        setState(new VideoPlayerState(true));
    }

    /** The screen stopped: the player is taken away until the next start. */
    public final void onStop() {
        setState(new VideoPlayerState(false));
    }
}
