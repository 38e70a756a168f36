package surface;

import app.task.Stream;

// Holder for a pair of streams
public final class StreamPair {

    // Source stream
    public Stream source;

    // Destination stream
    public Stream dest;

}
