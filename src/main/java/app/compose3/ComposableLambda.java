package app.compose3;

import M0.M_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Restart lambda that replays ScaffoldWithSheet with the captured header, shape, content, color,
 * enabled flag and footer.
 */
public final class ComposableLambda implements Function2 {
    public final Function3 header;
    public final M_2 shape;
    public final Function2 content;
    public final long color;
    public final boolean enabled;
    public final Function3 footer;
    public final int changed;

    public ComposableLambda(f_2 composable, g0.e_2 shapeValue, Function2 function2, long j, boolean z, f_2 composable2, int i) {
        this.header = composable;
        this.shape = shapeValue;
        this.content = function2;
        this.color = j;
        this.enabled = z;
        this.footer = composable2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 forces the restarted call to recompose instead of skipping.
        int intValue = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        f_2 composable = (f_2) this.header;
        g0.e_2 shapeValue = (g0.e_2) this.shape;
        f_2 composable2 = (f_2) this.footer;
        ComposeUtils.ScaffoldWithSheet(composable, shapeValue, this.content, this.color, this.enabled, composable2, composer, intValue);
        return Unit.INSTANCE;
    }
}
