/*
 * Compose callback that takes a Composer and an Integer and re-runs ChargingProfilesBody with the
 * state and four callbacks captured at construction. The changed mask passed on comes from the
 * captured flags rather than from the Integer, and every kind value leads to the same call.
 */
package app.batterycharging;

import app.charging4.ProfilesState;

public final class PlaybackActionA implements kotlin.jvm.functions.Function2 {
    /**
     * Selects a switch branch, but both branches make the same call, so any int is accepted.
     */
    public final int kind;
    public final ProfilesState session;
    public final kotlin.jvm.functions.Function0 onStart;
    public final kotlin.jvm.functions.Function1 onStop;
    public final kotlin.jvm.functions.Function0 onError;
    public final kotlin.jvm.functions.Function0 onReady;
    /**
     * Captured at construction and reused on each invoke.
     */
    public final int flags;

    public PlaybackActionA(ProfilesState session, kotlin.jvm.functions.Function0 onStart, 
            kotlin.jvm.functions.Function1 onStop, kotlin.jvm.functions.Function0 onError, kotlin.jvm.functions.Function0 onReady, 
            int flags, int kind) {
        this.kind = kind;
        this.session = session; this.onStart = onStart; this.onStop = onStop;
        this.onError = onError; this.onReady = onReady; this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
                ((Integer)p2).intValue();
                // Bit 0 is forced on before the update, so flags 6 becomes 7.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChargingProfilesContent.ChargingProfilesBody(this.session, 
                        this.onStart, this.onStop, this.onError, 
                        this.onReady, composer, changed);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer defaultComposer = (androidx.compose.runtime.Composer)p1;
                ((Integer)p2).intValue();
                int defaultChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChargingProfilesContent.ChargingProfilesBody(this.session, 
                        this.onStart, this.onStop, this.onError, 
                        this.onReady, defaultComposer, defaultChanged);
                return kotlin.Unit.INSTANCE;
        }
    }
}
