/*
 * Restart lambda for IconKt.Icon. It keeps the modifier, painter and long value of one call and
 * calls Icon again with them, a Composer, and the captured flags with bit 0 set and passed through
 * updateChangedFlags.
 */
package app.flow9;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import app.ui10.IconKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class RetryAction implements Function2 {
    public final Modifier $modifier;
    public final Painter $viewModel;
    public final long $message;
    public final int $$changed;

    public RetryAction(Modifier modifier, Painter viewModel, long message, int $changed) {
        this.$modifier = modifier;
        this.$viewModel = viewModel;
        this.$message = message;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // No defaults mask is kept or passed: Icon is called with five arguments only.
        IconKt.Icon(this.$modifier, this.$viewModel, this.$message, $composer, value);
        return Unit.INSTANCE;
    }
}
