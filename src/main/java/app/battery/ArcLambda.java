/*
 * Restart callback that Compose keeps for HourlyBarChart.HourBar. It stores every argument of one
 * call plus that call's changed mask, and when the scope must recompose it calls HourBar again
 * with the same values and the composer it is handed.
 */
package app.battery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArcLambda implements Function2 {
    public final Modifier $modifier;
    public final List $items;
    public final int $columns;
    public final int $rows;
    public final long $durationNanos;
    public final int $index;
    public final long $offsetNanos;
    public final Float $fraction;
    public final long $colorValue;
    public final int $$changed;

    public ArcLambda(Modifier modifier, ArrayList items, int columns, int rows, long durationNanos, int index,
                      long offsetNanos, Float fraction, long colorValue, int changed) {
        this.$modifier = modifier;
        this.$items = items;
        this.$columns = columns;
        this.$rows = rows;
        this.$durationNanos = durationNanos;
        this.$index = index;
        this.$offsetNanos = offsetNanos;
        this.$fraction = fraction;
        this.$colorValue = colorValue;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Setting bit 0 marks the replayed call as forced, so it recomposes instead of skipping;
        // updateChangedFlags then prepares the rest of the saved mask for a call made outside the
        // parent.
        int flags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        long colorValue = $colorValue;
        // The field is typed as List, but the constructor only accepts an ArrayList, so this cast
        // cannot fail.
        ArrayList items = (ArrayList) $items;
        HourlyBarChart.HourBar($modifier, items, $columns, $rows, $durationNanos, $index, $offsetNanos, $fraction,
                colorValue, composer, flags);
        return Unit.INSTANCE;
    }
}
