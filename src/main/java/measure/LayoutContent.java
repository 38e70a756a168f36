package measure;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

/** The content of a hand-built layout node: its modifier, materialized onto the node. */
public final class LayoutContent {

    /** Compose's materializerOf(modifier), as a composable lambda the layout invokes on its node. */
    public static ComposableLambda materializerOf(Modifier modifier) {
        return ComposableLambdaKt.composableLambdaInstance(-1586257396, false, LayoutKt.materializerOf(modifier));
    }

    private LayoutContent() {
    }
}
