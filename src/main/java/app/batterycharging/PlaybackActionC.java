package app.batterycharging;

import app.charging4.ChargeSettingsState;

import app.ui9.ChargingSettingsKt;

/**
 * Two-argument callback that redraws the charging settings content with the captured state and
 * nine handlers; the handlers are passed positionally, so their order must match the target's
 * parameter list.
 */
public final class PlaybackActionC implements mu.p_2 {
    public final int kind;
    public final ChargeSettingsState session;
    public final mu.a_2 onStart;
    public final mu.a_2 onStop;
    public final mu.a_2 onError;
    public final mu.a_2 onReady;
    public final mu.a_2 onSeek;
    public final mu.a_2 onPause;
    public final mu.a_2 onResume;
    public final mu.a_2 onRelease;
    public final mu.a_2 onFinish;
    public final int flags;

    public PlaybackActionC(ChargeSettingsState session, mu.a_2 onStart, 
            mu.a_2 onStop, mu.a_2 onError, mu.a_2 onReady, 
            mu.a_2 onSeek, mu.a_2 onPause, mu.a_2 onResume, 
            mu.a_2 onRelease, mu.a_2 onFinish, int flags, int kind) {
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
                u0.o_2 composer = (u0.o_2)p1;
                ((Integer)p2).intValue();
                // The low bit is always set on the forwarded flags, so flags 0 becomes 1 and flags
                // 6 becomes 7.
                int changed = u0.e_2.e0(this.flags | 1);
                ChargingSettingsKt.ChargingSettingsContent(this.session, 
                        this.onStart, this.onStop, this.onError, this.onReady, 
                        this.onSeek, this.onPause, this.onResume,
                        this.onRelease, this.onFinish, composer, changed);
                return Xt.D_2.a;
            // Every kind except 0 falls through to an identical call.
            default:
                u0.o_2 defaultComposer = (u0.o_2)p1;
                ((Integer)p2).intValue();
                int defaultChanged = u0.e_2.e0(this.flags | 1);
                ChargingSettingsKt.ChargingSettingsContent(this.session, 
                        this.onStart, this.onStop, this.onError, this.onReady, 
                        this.onSeek, this.onPause, this.onResume,
                        this.onRelease, this.onFinish, defaultComposer, defaultChanged);
                return Xt.D_2.a;
        }
    }
}
