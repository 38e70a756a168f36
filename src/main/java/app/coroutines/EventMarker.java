package app.coroutines;

import java.time.Instant;

/**
 * The app-rating preferences that the rating checks read and write.
 */
public interface EventMarker {
    /** Records that the user refused to rate this version. */
    void setRatingRefusedVersion();

    /** Records when the user snoozed the rating prompt, in epoch milliseconds. */
    void saveSnoozedTimestamp(long timestamp);

    /** When a backend call last succeeded, or null when none is recorded. */
    Instant getLastSuccessfulBackendCallTime();
}
