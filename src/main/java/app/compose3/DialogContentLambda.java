package app.compose3;

import androidx.compose.runtime.internal.ComposableLambda;
import tordelin.connection.ActionTask;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.graphics.Shape;

public final class DialogContentLambda implements Function2 {
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final float shadowElevation;
    public final Shape shape;
    public final Function0 action;
    public final Function2 content;
    public final int changed;

    /**
     * The ActionTask and f_2 arguments are stored through wider function types and cast back in
     * invoke.
     */
    public DialogContentLambda(long j, long j2, float f, float f2, Shape shape, ActionTask actionTask, Function2 composable, int i) {
        this.containerColor = j;
        this.contentColor = j2;
        this.elevation = f;
        this.shadowElevation = f2;
        this.shape = shape;
        this.action = actionTask;
        this.content = composable;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Forces bit 1 on the original changed flags so the restarted call recomposes rather than
        // skipping.
        int intValue = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ActionTask actionTask = (ActionTask) this.action;
        Function2 composable = (Function2) this.content;
        // Re-invokes PlainSurface with the exact captured arguments when the group restarts.
        ComposeUtils.PlainSurface(this.containerColor, this.contentColor, this.elevation, this.shadowElevation, this.shape, (Function0) actionTask, composable, composer, intValue, 0);
        return Unit.INSTANCE;
    }
}
