/*
 * Restart callback for DragMath.renderText. It replays the call's three strings, flag and duration
 * with the caller's changed mask when Compose reruns the scope.
 */
package app.battery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda2 implements Function2 {
    public final String $title;
    public final String $subtitle;
    public final String $description;
    public final boolean $isEnabled;
    public final long $durationMillis;
    public final int $$changed;

    public TextLambda2(String title, String subtitle, String description, boolean isEnabled, long durationMillis, int changed) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$description = description;
        this.$isEnabled = isEnabled;
        this.$durationMillis = durationMillis;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 forces the replay to recompose. No default mask is kept, so renderText always
        // receives every argument explicitly.
        int flags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        DragMath.renderText($title, $subtitle, $description, $isEnabled, $durationMillis, composer, flags);
        return Unit.INSTANCE;
    }
}
