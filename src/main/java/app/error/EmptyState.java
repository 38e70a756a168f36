package app.error;

/**
 * Singleton {@link SessionEvent}.
 *
 * @see SessionEvent
 */
public final class EmptyState extends SessionEvent {
    /**
     * The singleton instance of this event object.
     */
    public static final EmptyState INSTANCE = new EmptyState();
}
