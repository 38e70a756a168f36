/*
 * Compose callback that re-runs DiscoverNewsContent with the captured feed state and nine
 * callbacks, two of which, onStart and onResume, take an argument as Function1. The Composer comes
 * from the first argument and the changed mask from the captured flags with bit 0 set. Both kind
 * branches produce the same call.
 */
package app.playback.bindings;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.charging5.FeedState;

import app.ui9.DiscoverNewsComponents;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class PlaybackActionD implements Function2 {
    public final int kind;
    public final FeedState session;
    public final kotlin.jvm.functions.Function1 onStart;
    public final kotlin.jvm.functions.Function0 onStop;
    public final kotlin.jvm.functions.Function0 onError;
    public final kotlin.jvm.functions.Function0 onReady;
    public final kotlin.jvm.functions.Function0 onSeek;
    public final kotlin.jvm.functions.Function0 onPause;
    /**
     * This is one of only two Function1 callbacks and the rest are Function0, so the constructor's
     * parameter positions must be kept exactly.
     */
    public final kotlin.jvm.functions.Function1 onResume;
    public final kotlin.jvm.functions.Function0 onRelease;
    public final kotlin.jvm.functions.Function0 onFinish;
    public final int flags;

    /**
     * Each parameter is stored in the field of the same name, and the calls below read those
     * fields back in the same order.
     */
    public PlaybackActionD(FeedState session, kotlin.jvm.functions.Function1 onStart, 
            kotlin.jvm.functions.Function0 onStop, kotlin.jvm.functions.Function0 onError, kotlin.jvm.functions.Function0 onReady, 
            kotlin.jvm.functions.Function0 onSeek, kotlin.jvm.functions.Function0 onPause, kotlin.jvm.functions.Function1 onResume, 
            kotlin.jvm.functions.Function0 onRelease, kotlin.jvm.functions.Function0 onFinish, int flags, 
            int kind) {
        this.kind = kind;
        this.session = session; this.onStart = onStart; this.onStop = onStop;
        this.onError = onError; this.onReady = onReady; this.onSeek = onSeek;
        this.onPause = onPause; this.onResume = onResume;
        this.onRelease = onRelease; this.onFinish = onFinish; this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer)p1;
                ((java.lang.Integer)p2).intValue();
                // Flags 2 becomes 3 before updateChangedFlags, for instance.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DiscoverNewsComponents.DiscoverNewsContent(this.session, 
                        this.onStart, this.onStop, this.onError, this.onReady, 
                        this.onSeek, this.onPause, this.onResume, this.onRelease,
                        this.onFinish, composer, changed);
                return Unit.INSTANCE;
            // Any kind other than 0 lands here and repeats case 0 exactly.
            default:
                Composer defaultComposer = (Composer)p1;
                ((java.lang.Integer)p2).intValue();
                int defaultChanged = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DiscoverNewsComponents.DiscoverNewsContent(this.session, 
                        this.onStart, this.onStop, this.onError, this.onReady, 
                        this.onSeek, this.onPause, this.onResume, this.onRelease,
                        this.onFinish, defaultComposer, defaultChanged);
                return Unit.INSTANCE;
        }
    }
}
