/*
 * Undoes a window change when a Compose DisposableEffect leaves composition. One class serves two
 * different effects, and the kind number given at construction picks which cleanup runs.
 */
package app.battery;

import android.app.Activity;
import androidx.compose.runtime.DisposableEffectResult;
import display.SystemBars;

public final class ActivityAction implements DisposableEffectResult {
    public final int $kind;
    public final Activity $activity;

    public ActivityAction(Activity activity, int kind) {
        this.$kind = kind;
        this.$activity = activity;
    }

    @Override
    public final void dispose() {
        // Kind 0 restores the system bars; every other kind removes the secure window flag
        // instead.
        switch (this.$kind) {
            case 0:
                SystemBars.restoreSystemUi($activity);
                return;
            default:
                // FLAG_SECURE
                $activity.getWindow().clearFlags(8192);
                return;
        }
    }
}
