package app.subscription2;

public final class ContentState extends ContentStateBase {
    /**
     * Three distinct instances, compared by identity.
     */
    public static final ContentState Idle = new ContentState();
    public static final ContentState Loading = new ContentState();
    public static final ContentState Failed = new ContentState();
    /** Sent by the subscription overview's follow-up upgrade CTA (EffectDispatcher case 2). */
    public static final ContentState SECONDARY = new ContentState();

}
