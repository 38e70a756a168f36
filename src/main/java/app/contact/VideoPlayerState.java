/*
 * Immutable state with a single flag for whether the video player is shown. Equality, hash and
 * text form all depend on that flag alone.
 */
package app.contact;

import app.state5.Listener;

public final class VideoPlayerState implements Listener {
    public final boolean videoPlayerVisible;

    public VideoPlayerState(boolean videoPlayerVisible) {
        this.videoPlayerVisible = videoPlayerVisible;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoPlayerState)) return false;
        VideoPlayerState that = (VideoPlayerState) o;
        return this.videoPlayerVisible == that.videoPlayerVisible;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two states always hash
        // apart.
        return Boolean.hashCode(this.videoPlayerVisible);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("State(isVideoPlayerVisible=");
        sb.append(this.videoPlayerVisible);
        sb.append(")");
        return sb.toString();
    }
}
