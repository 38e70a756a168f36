package app.batterycharging;

import app.charging4.ProfilesState;

/**
 * Two-argument callback that re-renders the charging profiles body with the captured state and
 * handlers; every kind value takes the same path.
 */
public final class PlaybackActionA implements mu.p_2 {
    public final int kind;
    public final ProfilesState session;
    public final mu.a_2 onStart;
    public final mu.l_2 onStop;
    public final mu.a_2 onError;
    public final mu.a_2 onReady;
    public final int flags;

    public PlaybackActionA(ProfilesState session, mu.a_2 onStart, 
            mu.l_2 onStop, mu.a_2 onError, mu.a_2 onReady, 
            int flags, int kind) {
        this.kind = kind;
        this.session = session; this.onStart = onStart; this.onStop = onStop;
        this.onError = onError; this.onReady = onReady; this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                u0.o_2 composer = (u0.o_2)p1;
                ((Integer)p2).intValue();
                // The caller's flags are forced to have the low bit set before being passed on, so
                // the body always receives a nonzero changed mask.
                int changed = u0.e_2.e0(this.flags | 1);
                ChargingProfilesContent.ChargingProfilesBody(this.session, 
                        this.onStart, this.onStop, this.onError, 
                        this.onReady, composer, changed);
                return Xt.D_2.a;
            // Any kind other than 0 lands here and does exactly what case 0 does.
            default:
                u0.o_2 defaultComposer = (u0.o_2)p1;
                ((Integer)p2).intValue();
                int defaultChanged = u0.e_2.e0(this.flags | 1);
                ChargingProfilesContent.ChargingProfilesBody(this.session, 
                        this.onStart, this.onStop, this.onError, 
                        this.onReady, defaultComposer, defaultChanged);
                return Xt.D_2.a;
        }
    }
}
