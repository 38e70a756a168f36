package app.playback.bindings;

import Xt.D_2;

import app.charging5.FeedState;

import app.ui9.DiscoverNewsComponents;

import mu.p_2;

import u0.o_2;

/**
 * Two-argument callback that redraws the discover news content with the captured feed state and
 * ten handlers; two of them take an argument, so positions must stay aligned with the target
 * signature.
 */
public final class PlaybackActionD implements p_2 {
    public final int kind;
    public final FeedState session;
    public final mu.l_2 onStart;
    public final mu.a_2 onStop;
    public final mu.a_2 onError;
    public final mu.a_2 onReady;
    public final mu.a_2 onSeek;
    public final mu.a_2 onPause;
    public final mu.l_2 onResume;
    public final mu.a_2 onRelease;
    public final mu.a_2 onFinish;
    public final int flags;

    public PlaybackActionD(FeedState session, mu.l_2 onStart, 
            mu.a_2 onStop, mu.a_2 onError, mu.a_2 onReady, 
            mu.a_2 onSeek, mu.a_2 onPause, mu.l_2 onResume, 
            mu.a_2 onRelease, mu.a_2 onFinish, int flags, 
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
                o_2 composer = (o_2)p1;
                ((java.lang.Integer)p2).intValue();
                // Bit 0 is forced on in the forwarded changed mask; for example flags 4 becomes 5.
                int changed = u0.e_2.e0(this.flags | 1);
                DiscoverNewsComponents.DiscoverNewsContent(this.session, 
                        this.onStart, this.onStop, this.onError, this.onReady, 
                        this.onSeek, this.onPause, this.onResume, this.onRelease,
                        this.onFinish, composer, changed);
                return D_2.a;
            // Any nonzero kind makes the same call as case 0.
            default:
                o_2 defaultComposer = (o_2)p1;
                ((java.lang.Integer)p2).intValue();
                int defaultChanged = u0.e_2.e0(this.flags | 1);
                DiscoverNewsComponents.DiscoverNewsContent(this.session, 
                        this.onStart, this.onStop, this.onError, this.onReady, 
                        this.onSeek, this.onPause, this.onResume, this.onRelease,
                        this.onFinish, defaultComposer, defaultChanged);
                return D_2.a;
        }
    }
}
