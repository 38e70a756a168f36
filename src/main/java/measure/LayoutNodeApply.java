package measure;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import kotlin.jvm.functions.Function3;

/** The modifier materializer of a hand-built layout node (Compose's materializerOf). */
public final class LayoutNodeApply {

    /** The composable that sets the materialized modifier on the node it is invoked on. */
    @SuppressWarnings("rawtypes")
    public static Function3 materializerOf(Modifier modifier) {
        return LayoutKt.materializerOf(modifier);
    }

    @SuppressWarnings("rawtypes")
    public static Function3 materialize(Modifier modifier) {
        return materializerOf(modifier);
    }

    private LayoutNodeApply() {
    }
}
