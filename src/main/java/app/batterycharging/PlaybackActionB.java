/*
 * Compose callback that takes a Composer and an Integer on each invoke and re-runs
 * ChargingSessionComposables.sessionContent with the captured state and three callbacks. The
 * changed mask comes from the captured flags with bit 0 set, and both switch branches do the same
 * work.
 */
package app.batterycharging;

import app.charging4.ChargerState;

import app.ui9.ChargingSessionComposables;

public final class PlaybackActionB implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final ChargerState session;
    public final kotlin.jvm.functions.Function0 onStart;
    public final kotlin.jvm.functions.Function0 onStop;
    public final kotlin.jvm.functions.Function0 onError;
    public final int flags;

    public PlaybackActionB(ChargerState session, kotlin.jvm.functions.Function0 onStart, 
            kotlin.jvm.functions.Function0 onStop, kotlin.jvm.functions.Function0 onError, int flags, int kind) {
        this.kind = kind;
        this.session = session; this.onStart = onStart; this.onStop = onStop;
        this.onError = onError; this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
                ((Integer)p2).getClass();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The callbacks go into locals first, but they are the same final fields, so the
                // call behaves as if they were passed directly.
                kotlin.jvm.functions.Function0 onStop = this.onStop;
                kotlin.jvm.functions.Function0 onError = this.onError;
                ChargingSessionComposables.sessionContent(this.session, 
                        this.onStart, onStop, onError, composer, changed);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer defaultComposer = (androidx.compose.runtime.Composer)p1;
                ((Integer)p2).getClass();
                // Same computation as in case 0, so flags 0 becomes 1 before updateChangedFlags.
                int defaultChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                kotlin.jvm.functions.Function0 onStop2 = this.onStop;
                kotlin.jvm.functions.Function0 onError2 = this.onError;
                ChargingSessionComposables.sessionContent(this.session, 
                        this.onStart, onStop2, onError2, defaultComposer, defaultChanged);
                return kotlin.Unit.INSTANCE;
        }
    }
}
