package app.batterycharging;

import app.charging4.ChargerState;

import app.ui9.ChargingSessionComposables;

/**
 * Two-argument callback that re-renders the charging session content with the captured state and
 * its three handlers, the same for every kind.
 */
public final class PlaybackActionB implements mu.p_2 {
    public final int kind;
    public final ChargerState session;
    public final mu.a_2 onStart;
    public final mu.a_2 onStop;
    public final mu.a_2 onError;
    public final int flags;

    public PlaybackActionB(ChargerState session, mu.a_2 onStart, 
            mu.a_2 onStop, mu.a_2 onError, int flags, int kind) {
        this.kind = kind;
        this.session = session; this.onStart = onStart; this.onStop = onStop;
        this.onError = onError; this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                u0.o_2 composer = (u0.o_2)p1;
                ((Integer)p2).getClass();
                // Setting bit 0 of the captured flags makes the forwarded changed mask nonzero
                // even when flags is 0.
                int changed = u0.e_2.e0(this.flags | 1);
                mu.a_2 onStop = this.onStop;
                mu.a_2 onError = this.onError;
                ChargingSessionComposables.sessionContent(this.session, 
                        this.onStart, onStop, onError, composer, changed);
                return Xt.D_2.a;
            // Non-zero kinds repeat case 0 unchanged.
            default:
                u0.o_2 defaultComposer = (u0.o_2)p1;
                ((Integer)p2).getClass();
                int defaultChanged = u0.e_2.e0(this.flags | 1);
                mu.a_2 onStop2 = this.onStop;
                mu.a_2 onError2 = this.onError;
                ChargingSessionComposables.sessionContent(this.session, 
                        this.onStart, onStop2, onError2, defaultComposer, defaultChanged);
                return Xt.D_2.a;
        }
    }
}
