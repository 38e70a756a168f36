package motion;

/**
 * Timestamped sample kept in a linked list and recycled through a free list.
 */
public final class Sample {
    public long timestampNs;
    public boolean flagged;
    /**
     * Links to the next newer sample in the window, or to the next free sample while pooled.
     */
    public Sample next;
}
