package buffers;

/**
 * Window of recent accelerometer samples for the shake detector: a linked list from the oldest
 * sample (head) to the newest (tail), with the pool that recycles evicted samples.
 */
public final class SampleWindow {
    /** Pool of free samples; its delegate holds the head of the free list. */
    public Object pool;
    /** Oldest sample in the window. */
    public Object head;
    /** Newest sample in the window. */
    public Object tail;
    /** Number of samples in the window. */
    public int count;
    /** Number of samples in the window above the acceleration threshold. */
    public int flaggedCount;
}
