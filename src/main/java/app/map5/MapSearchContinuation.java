package app.map5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import openapp.AppInfo;

/**
 * Saved suspension state for buildShareLink; builder and info are kept across suspension points.
 */
public final class MapSearchContinuation extends ContinuationImpl {
    public RouteShareLinkBuilder builder;
    public final RouteShareLinkBuilder owner;
    public Object data;
    public int labelBits;
    public AppInfo info;

    public MapSearchContinuation(RouteShareLinkBuilder owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.data = object;
        // The sign bit flags a resume, so buildShareLink continues from this frame with its saved
        // locals.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.buildShareLink(null, this);
    }
}
