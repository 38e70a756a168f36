package surface;

import app.compose.util.FrameSource;

import app.task.Frame;
import app.task.FrameStream;

// Adapts FrameStream to the FrameSource interface
public final class FrameAdapter implements FrameSource {

    /**
     * Wraps the given frame stream.
     *
     * @param s stream to adapt
     */
    public FrameAdapter(final FrameStream s) {
        this.source = s;
    }

    /** Frame stream backing this adapter */
    public final FrameStream source;

    @Override public long getTimestamp() {
        // Every call reads from the stream; nothing is cached.
        return this.source.timestamp();
    }

    @Override
    public Frame getFrame() {
        return this.source.frame();
    }

    @Override
    public int getRotation() {
        // Rotation is always reported as 0, whatever the stream holds.
        return 0;
    }

}
