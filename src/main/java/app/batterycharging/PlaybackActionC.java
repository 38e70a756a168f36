/*
 * Compose callback that casts its first argument to a Composer and re-runs ChargingSettingsContent
 * with the captured settings state and nine callbacks, in the order the constructor received them.
 * The changed mask is derived from the captured flags, not from the Integer argument, and both
 * kind branches make the same call.
 */
package app.batterycharging;

import app.charging4.ChargeSettingsState;

import app.ui9.ChargingSettingsKt;

public final class PlaybackActionC implements kotlin.jvm.functions.Function2 {
    /**
     * Only chooses between two identical branches, so no kind value changes the result.
     */
    public final int kind;
    public final ChargeSettingsState session;
    public final kotlin.jvm.functions.Function0 onStart;
    public final kotlin.jvm.functions.Function0 onStop;
    public final kotlin.jvm.functions.Function0 onError;
    public final kotlin.jvm.functions.Function0 onReady;
    public final kotlin.jvm.functions.Function0 onSeek;
    public final kotlin.jvm.functions.Function0 onPause;
    public final kotlin.jvm.functions.Function0 onResume;
    public final kotlin.jvm.functions.Function0 onRelease;
    public final kotlin.jvm.functions.Function0 onFinish;
    /**
     * Passed through updateChangedFlags after OR-ing in bit 0, on every invocation.
     */
    public final int flags;

    /**
     * Argument order must match the field order used in both calls below, since all nine callbacks
     * share type Function0 and a swap would still compile.
     */
    public PlaybackActionC(ChargeSettingsState session, kotlin.jvm.functions.Function0 onStart, 
            kotlin.jvm.functions.Function0 onStop, kotlin.jvm.functions.Function0 onError, kotlin.jvm.functions.Function0 onReady, 
            kotlin.jvm.functions.Function0 onSeek, kotlin.jvm.functions.Function0 onPause, kotlin.jvm.functions.Function0 onResume, 
            kotlin.jvm.functions.Function0 onRelease, kotlin.jvm.functions.Function0 onFinish, int flags, int kind) {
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
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
                ((Integer)p2).intValue();
                // For example, flags 4 becomes 5 before the update, so the lowest bit is always
                // set.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChargingSettingsKt.ChargingSettingsContent(this.session, 
                        this.onStart, this.onStop, this.onError, this.onReady, 
                        this.onSeek, this.onPause, this.onResume,
                        this.onRelease, this.onFinish, composer, changed);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer defaultComposer = (androidx.compose.runtime.Composer)p1;
                ((Integer)p2).intValue();
                int defaultChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChargingSettingsKt.ChargingSettingsContent(this.session, 
                        this.onStart, this.onStop, this.onError, this.onReady, 
                        this.onSeek, this.onPause, this.onResume,
                        this.onRelease, this.onFinish, defaultComposer, defaultChanged);
                return kotlin.Unit.INSTANCE;
        }
    }
}
